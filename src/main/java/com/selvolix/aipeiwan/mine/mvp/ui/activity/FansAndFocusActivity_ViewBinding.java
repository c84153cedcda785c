/*
 * Finds the tab strip and the view pager of the fans and focus screen by id and stores them in a
 * FansAndFocusActivity. unbind nulls both fields and throws if called again.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvolix.aipeiwan.mine.R;

public class FansAndFocusActivity_ViewBinding implements Unbinder {
  private FansAndFocusActivity target;

  @UiThread
  public FansAndFocusActivity_ViewBinding(FansAndFocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansAndFocusActivity_ViewBinding(FansAndFocusActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    // findRequiredViewAsType throws if the id is missing or the view is not a ViewPager.
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAndFocusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
