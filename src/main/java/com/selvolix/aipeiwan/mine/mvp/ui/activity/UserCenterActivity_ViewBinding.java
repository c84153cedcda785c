/*
 * Binds UserCenterActivity's view fields to the views with matching ids under a root view, and
 * wires three of them as click targets. Each required lookup throws when the id is absent or the
 * view has another type, so the layout must contain every id used here. The three click views are
 * kept in fields so unbind can detach their listeners. unbind also nulls every bound field and may
 * be called only once.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ms.banner.Banner;
import com.selvolix.aipeiwan.circles.widgets.EmojiPanelView;
import com.selvolix.aipeiwan.mine.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private UserCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the next two fields serve
   * the same purpose.
   */
  private View view7f0b0483;

  private View view7f0b0484;

  private View view7f0b0076;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the root, so the lookups find views only once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the view is missing or has the wrong
    // type.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    target.mEmojiPanelView = Utils.findRequiredViewAsType(source, R.id.emoji_panel_view, "field 'mEmojiPanelView'", EmojiPanelView.class);
    target.userBanner = Utils.findRequiredViewAsType(source, R.id.user_banner, "field 'userBanner'", Banner.class);
    View view;
    // Looked up as a plain View and then cast for the field, because the same view also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.toChat, "field 'toChat' and method 'toChat'");
    target.toChat = Utils.castView(view, R.id.toChat, "field 'toChat'", TextView.class);
    view7f0b0483 = view;
    // The debouncing listener ignores rapid repeat clicks and forwards the rest to the activity's
    // toChat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toOrder, "field 'toOrder' and method 'toOrder'");
    target.toOrder = Utils.castView(view, R.id.toOrder, "field 'toOrder'", TextView.class);
    view7f0b0484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrder(p0);
      }
    });
    // The follow button forwards to optionAttention.
    view = Utils.findRequiredView(source, R.id.btnAttention, "field 'btnAttention' and method 'optionAttention'");
    target.btnAttention = Utils.castView(view, R.id.btnAttention, "field 'btnAttention'", TextView.class);
    view7f0b0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionAttention(p0);
      }
    });
    target.tvUserSlogan = Utils.findRequiredViewAsType(source, R.id.tvUserSlogan, "field 'tvUserSlogan'", TextView.class);
    // Ids differ from field names here: userAge feeds tvuserAge and idCard feeds tvidCarde.
    target.tvuserAge = Utils.findRequiredViewAsType(source, R.id.userAge, "field 'tvuserAge'", TextView.class);
    target.tvidCarde = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'tvidCarde'", TextView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tvUserNick, "field 'tvUserNick'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.ivVipLevel, "field 'ivVipLevel'", ImageView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvAddres = Utils.findRequiredViewAsType(source, R.id.tvAddres, "field 'tvAddres'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // Clearing target on the first call makes any later unbind call fail at this line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.coordinatorLayout = null;
    target.tabLayout = null;
    target.collapsingToolbarLayout = null;
    target.viewPager = null;
    target.mImageWatcher = null;
    target.mEmojiPanelView = null;
    target.userBanner = null;
    target.toChat = null;
    target.toOrder = null;
    target.btnAttention = null;
    target.tvUserSlogan = null;
    target.tvuserAge = null;
    target.tvidCarde = null;
    target.tvUserNick = null;
    target.tvUserLevel = null;
    target.ivVipLevel = null;
    target.tvFans = null;
    target.tvAddres = null;

    // Detaching the listeners stops the views from calling back into the activity.
    view7f0b0483.setOnClickListener(null);
    view7f0b0483 = null;
    view7f0b0484.setOnClickListener(null);
    view7f0b0484 = null;
    view7f0b0076.setOnClickListener(null);
    view7f0b0076 = null;
  }
}
