/*
 * Binds the activity's views by id under a root view and routes clicks on btnComplete, birthday
 * and update_user_image to onComplete, onBirthday and onUpdateImage through
 * DebouncingOnClickListener. The three clickable views are kept in fields so unbind can detach
 * their listeners. unbind also nulls the target's fields and throws if it is called a second time.
 */
package com.selvolix.aipeiwan.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  private View view7f090082;

  private View view7f09006b;

  private View view7f090549;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // The window's decor view is the root, so binding must happen after the content view is set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onComplete'");
    target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", TextView.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView, the parameter type that onComplete
        // declares.
        target.onComplete(Utils.castParam(p0, "doClick", 0, "onComplete", 0, TextView.class));
      }
    });
    target.nike = Utils.findRequiredViewAsType(source, R.id.nike, "field 'nike'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onBirthday'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthday(Utils.castParam(p0, "doClick", 0, "onBirthday", 0, TextView.class));
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", RadioGroup.class);
    target.likeGamesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_like_games, "field 'likeGamesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.update_user_image, "field 'updateImage' and method 'onUpdateImage'");
    target.updateImage = Utils.castView(view, R.id.update_user_image, "field 'updateImage'", ImageView.class);
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateImage(Utils.castParam(p0, "doClick", 0, "onUpdateImage", 0, ImageView.class));
      }
    });
    target.llEditInfo = Utils.findRequiredViewAsType(source, R.id.llEditInfo, "field 'llEditInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // target is nulled on the first unbind, so a second call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnComplete = null;
    target.nike = null;
    target.birthday = null;
    target.sex = null;
    target.likeGamesRecyclerView = null;
    target.updateImage = null;
    target.llEditInfo = null;

    // Listeners are removed through the stored view fields, because the target's fields were
    // already cleared above.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
  }
}
