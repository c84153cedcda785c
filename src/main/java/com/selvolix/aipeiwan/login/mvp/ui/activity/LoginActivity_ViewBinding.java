/*
 * Connects a LoginActivity's views to its fields and sends their clicks to its single onClick
 * method, then undoes that wiring on request. The constructor looks up each view by resource id in
 * a source view tree and casts it into the matching activity field. For nine of the views it also
 * installs a DebouncingOnClickListener that calls target.onClick, and keeps the view in a private
 * field. unbind clears the activity fields, removes those listeners and drops every stored
 * reference. It works only once: a second call throws IllegalStateException.
 */
package com.selvolix.aipeiwan.login.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvolix.aipeiwan.login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each view-typed field below holds one clickable view, assigned once in the constructor, so
   * that unbind can remove the listener set on it.
   */
  private View view2131296292;

  private View view2131296562;

  private View view2131296540;

  private View view2131296293;

  private View view2131296309;

  private View view2131296304;

  private View view2131296302;

  private View view2131296610;

  private View view2131296608;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error if the id is absent from the source tree. The
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131296292 = view;
    // The debouncing listener ignores rapid repeat clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls this same method, so the activity has to tell them apart by
        // the clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivwx, "field 'ivwx' and method 'onClick'");
    target.ivwx = Utils.castView(view, R.id.ivwx, "field 'ivwx'", ImageView.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivqq, "field 'ivqq' and method 'onClick'");
    target.ivqq = Utils.castView(view, R.id.ivqq, "field 'ivqq'", ImageView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer' and method 'onClick'");
    target.countDownTimer = Utils.castView(view, R.id.countDownTimer, "field 'countDownTimer'", TextView.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three inputs get no listener, so the lookup and the cast happen in one call and no
    // reference is kept for unbind.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", TextInputEditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", TextInputEditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword' and method 'onClick'");
    target.btnForgetPassword = Utils.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'", TextView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_with_password, "field 'btnLoginWithPassword' and method 'onClick'");
    target.btnLoginWithPassword = Utils.castView(view, R.id.btn_login_with_password, "field 'btnLoginWithPassword'", TextView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_with_code, "field 'btnLoginWithCode' and method 'onClick'");
    target.btnLoginWithCode = Utils.castView(view, R.id.btn_login_with_code, "field 'btnLoginWithCode'", TextView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutInputPhone = Utils.findRequiredViewAsType(source, R.id.layout_input_phone, "field 'layoutInputPhone'", TextInputLayout.class);
    target.layoutInputPassword = Utils.findRequiredViewAsType(source, R.id.layout_input_password, "field 'layoutInputPassword'", TextInputLayout.class);
    // This one is cast to RelativeLayout, unlike the two TextInputLayout fields above. If the
    // layout declares another type here, the cast fails while binding.
    target.layoutInputCode = Utils.findRequiredViewAsType(source, R.id.layout_input_code, "field 'layoutInputCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvxy, "field 'tvxy' and method 'onClick'");
    target.tvxy = Utils.castView(view, R.id.tvxy, "field 'tvxy'", TextView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvys, "field 'tvys' and method 'onClick'");
    target.tvys = Utils.castView(view, R.id.tvys, "field 'tvys'", TextView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Fails fast when unbind was already called, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later call hits the guard above.
    this.target = null;

    // Nulling the fields lets the activity drop its hold on the old view hierarchy. After this,
    // each of these fields reads null.
    target.btnLogin = null;
    target.ivwx = null;
    target.ivqq = null;
    target.countDownTimer = null;
    target.inputPhone = null;
    target.inputCode = null;
    target.inputPassword = null;
    target.btnForgetPassword = null;
    target.btnLoginWithPassword = null;
    target.btnLoginWithCode = null;
    target.layoutInputPhone = null;
    target.layoutInputPassword = null;
    target.layoutInputCode = null;
    target.tvxy = null;
    target.tvys = null;

    // Removing each listener drops the anonymous instance that captured target. This relies on the
    // constructor having finished, because these fields are only set there.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
