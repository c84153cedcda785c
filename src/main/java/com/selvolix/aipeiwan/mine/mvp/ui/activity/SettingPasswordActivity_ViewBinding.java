/*
 * Binds SettingPasswordActivity's password fields, phone card, code input and buttons to the
 * layout by id. Debouncing listeners route clicks on the submit button to submit and clicks on the
 * countdown view to sendCode. unbind clears the fields, removes both listeners and forgets the
 * target, and throws if called twice.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.selvolix.aipeiwan.core.widgets.PowerfulEditText;
import com.selvolix.aipeiwan.mine.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  private View btnSubmitClickView;

  private View countDownTimerClickView;

  @UiThread
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type.
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", PowerfulEditText.class);
    target.checkPassword = Utils.findRequiredViewAsType(source, R.id.checkPassword, "field 'checkPassword'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.cvPhone = Utils.findRequiredViewAsType(source, R.id.cvPhone, "field 'cvPhone'", CardView.class);
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", TextInputEditText.class);
    // The countdown view is both the timer label and the send-code button, so the timer writes to
    // it and a click on it calls sendCode.
    view = Utils.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer' and method 'sendCode'");
    target.countDownTimer = Utils.castView(view, R.id.countDownTimer, "field 'countDownTimer'", TextView.class);
    countDownTimerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, countDownTimer is null, which the activity's timer callbacks check for.
    target.inputPassword = null;
    target.checkPassword = null;
    target.btnSubmit = null;
    target.tvPhone = null;
    target.cvPhone = null;
    target.input_code = null;
    target.countDownTimer = null;

    // The listeners capture the activity, so removing them releases it.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    countDownTimerClickView.setOnClickListener(null);
    countDownTimerClickView = null;
  }
}
