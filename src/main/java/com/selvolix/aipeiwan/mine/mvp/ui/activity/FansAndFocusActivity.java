/*
 * Shows two tabs that switch between list fragments: the first lists followed users and the second
 * lists followers. The fragments and the tab titles are built in matching order and given together
 * to one pager adapter. TabLayout then takes its tab labels from that adapter. A page listener
 * keeps track of the fragment that is currently selected.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.app.MineContains;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.TabFragmentPagerAdapter;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.FansAndFocusFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注和粉丝
 */

public class FansAndFocusActivity extends BaseAipeiwanActivity {

    TabLayout mTabLayout;
    ViewPager mContentViewPager;
    /**
     * The titles are matched to mFragments by index: index 0 goes with FOCUS and index 1 with
     * FANS.
     */
    private String[] mTitles = {"关注", "粉丝"};
    private List<Fragment> mFragments;
    private Fragment currentFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fans_and_focus_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFragments();
        initViewPager();
        // Called after the adapter is set, so the tabs are created from the adapter's page titles.
        mTabLayout.setupWithViewPager(mContentViewPager);
        mContentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updated only when a page is selected. It stays null until the first time the
                // user switches pages.
                currentFragment = mFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        // FOCUS pairs with the first title and FANS with the second. Reordering these also
        // requires reordering mTitles.
        mFragments.add(FansAndFocusFragment.getInstance(MineContains.FOCUS));
        mFragments.add(FansAndFocusFragment.getInstance(MineContains.FANS));
    }

    private void initViewPager() {
        // Uses the activity's own fragment manager, with the list and titles built above.
        // initFragments must run before this, or mFragments would be null.
        mContentViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
