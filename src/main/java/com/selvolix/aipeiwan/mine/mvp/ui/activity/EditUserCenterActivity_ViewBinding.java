/*
 * Attaches the edit-profile screen's views to the fields of an EditUserCenterActivity, and routes
 * taps on the avatar and video images to that activity's onUpdateImage and onUpdateVideo methods.
 * The constructor looks up each view by id under a root view and stores it in the target. unbind
 * reverses every assignment and detaches both click listeners. An instance binds one activity
 * once: a second unbind throws.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;

public class EditUserCenterActivity_ViewBinding implements Unbinder {
  private EditUserCenterActivity target;

  /**
   * Holds the avatar view after binding so unbind can remove its click listener once the target's
   * own field has been nulled.
   */
  private View avatorClickView;

  private View videoClickView;

  @UiThread
  public EditUserCenterActivity_ViewBinding(EditUserCenterActivity target) {
    // Uses the window's decor view as the root, so every id below must be somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserCenterActivity_ViewBinding(final EditUserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // absent, so a layout without ivAvator fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ivAvator, "field 'ivAvator' and method 'onUpdateImage'");
    target.ivAvator = Utils.castView(view, R.id.ivAvator, "field 'ivAvator'", ImageView.class);
    avatorClickView = view;
    // The debouncing listener drops further clicks until the current one has been handled. A quick
    // double tap therefore starts onUpdateImage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageView to match onUpdateImage's parameter type.
        // If the view is some other type, it throws with a message naming the method and argument.
        target.onUpdateImage(Utils.castParam(p0, "doClick", 0, "onUpdateImage", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'onUpdateVideo'");
    target.ivVideo = Utils.castView(view, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateVideo(Utils.castParam(p0, "doClick", 0, "onUpdateVideo", 0, ImageView.class));
      }
    });
    // These views are only assigned to fields and get no listeners, so unbind simply nulls them.
    target.rvAvatorRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvAvator, "field 'rvAvatorRecyclerView'", RecyclerView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.nick, "field 'mUserName'", SuperTextView.class);
    target.mUserEvaluation = Utils.findRequiredViewAsType(source, R.id.userSlogan, "field 'mUserEvaluation'", SuperTextView.class);
    target.mUserInterest = Utils.findRequiredViewAsType(source, R.id.userInterest, "field 'mUserInterest'", SuperTextView.class);
    target.mUserCareer = Utils.findRequiredViewAsType(source, R.id.userJob, "field 'mUserCareer'", SuperTextView.class);
    target.mUserCity = Utils.findRequiredViewAsType(source, R.id.userAddress, "field 'mUserCity'", SuperTextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.userAge, "field 'userAge'", SuperTextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserCenterActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvator = null;
    target.ivVideo = null;
    target.rvAvatorRecyclerView = null;
    target.mUserName = null;
    target.mUserEvaluation = null;
    target.mUserInterest = null;
    target.mUserCareer = null;
    target.mUserCity = null;
    target.userAge = null;
    target.radioGroup = null;
    target.radio0 = null;
    target.radio1 = null;

    // Removing the listener releases the anonymous class's reference to the activity, so the view
    // no longer keeps that activity alive.
    avatorClickView.setOnClickListener(null);
    avatorClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
  }
}
