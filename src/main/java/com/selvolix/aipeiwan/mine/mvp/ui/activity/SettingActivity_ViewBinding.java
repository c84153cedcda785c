/*
 * Connects SettingActivity to its layout. The constructor looks up each view by id and casts it
 * into the activity's fields. For eight of the rows it also attaches a debouncing click listener
 * that forwards to the matching activity method. unbind reverses this work and can be called only
 * once.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Each of these click-view fields keeps a view that received a listener, so unbind can remove
   * the listener later.
   */
  private View bindClickView;

  private View passwordClickView;

  private View autoPlayClickView;

  private View messageSettingClickView;

  private View helpClickView;

  private View yinsiClickView;

  private View versionNameClickView;

  private View logoutClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onSettingBindClick'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", SuperTextView.class);
    bindClickView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap starts one
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password, "field 'mBtnPassword' and method 'onSettingPasswordClick'");
    target.mBtnPassword = Utils.castView(view, R.id.btn_password, "field 'mBtnPassword'", SuperTextView.class);
    passwordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingPasswordClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auto_play, "field 'mBtnAutoPlay' and method 'onSettingAutoPlayClick'");
    target.mBtnAutoPlay = Utils.castView(view, R.id.btn_auto_play, "field 'mBtnAutoPlay'", SuperTextView.class);
    autoPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingAutoPlayClick(p0);
      }
    });
    // The black-list and privacy rows get no listener here. The activity adds the black-list
    // listener itself in initSuperText.
    target.mBtnBlackList = Utils.findRequiredViewAsType(source, R.id.btn_black_list, "field 'mBtnBlackList'", SuperTextView.class);
    target.mBtnPrivacy = Utils.findRequiredViewAsType(source, R.id.btn_privacy, "field 'mBtnPrivacy'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_message_setting, "field 'mBtnMessageSetting' and method 'onSettingMessageClick'");
    target.mBtnMessageSetting = Utils.castView(view, R.id.btn_message_setting, "field 'mBtnMessageSetting'", SuperTextView.class);
    messageSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingMessageClick(p0);
      }
    });
    // The clean-cache row also gets its listener from the activity rather than here.
    target.mBtnCleanCache = Utils.findRequiredViewAsType(source, R.id.btn_clean_cache, "field 'mBtnCleanCache'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'mBtnHelp' and method 'onSettingHelpClick'");
    target.mBtnHelp = Utils.castView(view, R.id.btn_help, "field 'mBtnHelp'", SuperTextView.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingHelpClick(p0);
      }
    });
    // The yinsi row forwards to onPrivacyClick, not to onSettingPrivacyClick.
    view = Utils.findRequiredView(source, R.id.btn_yinsi, "field 'mBtnYinsi' and method 'onPrivacyClick'");
    target.mBtnYinsi = Utils.castView(view, R.id.btn_yinsi, "field 'mBtnYinsi'", SuperTextView.class);
    yinsiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.versionName, "field 'versionName' and method 'onversionNameBindClick'");
    target.versionName = Utils.castView(view, R.id.versionName, "field 'versionName'", SuperTextView.class);
    versionNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onversionNameBindClick(p0);
      }
    });
    // The logout control is a TextView, not a SuperTextView, so its cast type differs from the
    // rows above.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onLogoutClick'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", TextView.class);
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields first, then removes each listener and drops the view. The anonymous
    // listeners capture the activity, so removing them stops the views from keeping it reachable.
    target.mBtnBind = null;
    target.mBtnPassword = null;
    target.mBtnAutoPlay = null;
    target.mBtnBlackList = null;
    target.mBtnPrivacy = null;
    target.mBtnMessageSetting = null;
    target.mBtnCleanCache = null;
    target.mBtnHelp = null;
    target.mBtnYinsi = null;
    target.versionName = null;
    target.mBtnLogout = null;

    bindClickView.setOnClickListener(null);
    bindClickView = null;
    passwordClickView.setOnClickListener(null);
    passwordClickView = null;
    autoPlayClickView.setOnClickListener(null);
    autoPlayClickView = null;
    messageSettingClickView.setOnClickListener(null);
    messageSettingClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    yinsiClickView.setOnClickListener(null);
    yinsiClickView = null;
    versionNameClickView.setOnClickListener(null);
    versionNameClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
  }
}
