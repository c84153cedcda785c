/*
 * Binds OderCenterActivity's tab layout and view pager to their fields by id under the source
 * root, with no click handlers. unbind may run once and nulls both fields.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvolix.aipeiwan.mine.R;

public class OderCenterActivity_ViewBinding implements Unbinder {
  private OderCenterActivity target;

  public OderCenterActivity_ViewBinding(OderCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OderCenterActivity_ViewBinding(OderCenterActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OderCenterActivity target = this.target;
    // Once target is null, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
