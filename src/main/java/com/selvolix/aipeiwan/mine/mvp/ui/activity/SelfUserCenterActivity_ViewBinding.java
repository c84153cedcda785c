/*
 * Binds the activity's layout views to its fields and wires the edit view's click to onEdit, and
 * unbind undoes both. The constructor looks up each id under a root view and fails on a missing or
 * wrongly typed view. unbind nulls every field, detaches the click listener and may run only once.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;

public class SelfUserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released.
   */
  private SelfUserCenterActivity target;

  /**
   * Holds the edit view so that unbind can remove the click listener that refers to the activity.
   */
  private View view7f0b04a7;

  @UiThread
  public SelfUserCenterActivity_ViewBinding(SelfUserCenterActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfUserCenterActivity_ViewBinding(final SelfUserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when an id is absent or its view has
    // another type. The quoted text names the field in that message.
    target.userBanner = Utils.findRequiredViewAsType(source, R.id.user_banner, "field 'userBanner'", Banner.class);
    target.mTvUserSlogan = Utils.findRequiredViewAsType(source, R.id.tvUserSlogan, "field 'mTvUserSlogan'", TextView.class);
    target.mUserAge = Utils.findRequiredViewAsType(source, R.id.userAge, "field 'mUserAge'", TextView.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'mIdCard'", TextView.class);
    target.mTvUserNick = Utils.findRequiredViewAsType(source, R.id.tvUserNick, "field 'mTvUserNick'", TextView.class);
    target.mTvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'mTvUserLevel'", TextView.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.ivVipLevel, "field 'ivVipLevel'", ImageView.class);
    // The tvEdit view is both a field and the onEdit click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onEdit'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view7f0b04a7 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, which damps rapid repeat taps on the edit view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEdit(clicked);
      }
    });
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'mTvFans'", TextView.class);
    target.tvAddres = Utils.findRequiredViewAsType(source, R.id.tvAddres, "field 'tvAddres'", TextView.class);
    target.mUserMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.userMessageRecyclerView, "field 'mUserMessageRecyclerView'", RecyclerView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.nick, "field 'mUserName'", SuperTextView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'mUserId'", SuperTextView.class);
    target.mUserEvaluation = Utils.findRequiredViewAsType(source, R.id.userSlogan, "field 'mUserEvaluation'", SuperTextView.class);
    target.mUserAgeAndConstellation = Utils.findRequiredViewAsType(source, R.id.userAgeAndConstellation, "field 'mUserAgeAndConstellation'", SuperTextView.class);
    target.mUserInterest = Utils.findRequiredViewAsType(source, R.id.userInterest, "field 'mUserInterest'", SuperTextView.class);
    target.mUserCareer = Utils.findRequiredViewAsType(source, R.id.userJob, "field 'mUserCareer'", SuperTextView.class);
    target.mUserCity = Utils.findRequiredViewAsType(source, R.id.userAddress, "field 'mUserCity'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfUserCenterActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the banner lets the null check in setUserHeaderBanner detect a released binding.
    target.userBanner = null;
    target.mTvUserSlogan = null;
    target.mUserAge = null;
    target.mIdCard = null;
    target.mTvUserNick = null;
    target.mTvUserLevel = null;
    target.ivVipLevel = null;
    target.tvEdit = null;
    target.mTvFans = null;
    target.tvAddres = null;
    target.mUserMessageRecyclerView = null;
    target.mUserName = null;
    target.mUserId = null;
    target.mUserEvaluation = null;
    target.mUserAgeAndConstellation = null;
    target.mUserInterest = null;
    target.mUserCareer = null;
    target.mUserCity = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener held.
    view7f0b04a7.setOnClickListener(null);
    view7f0b04a7 = null;
  }
}
