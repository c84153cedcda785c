/*
 * Hosts two order lists in swipeable tabs: MyOrderFragment first and MyCatchOrderFragment second,
 * titled in that order by mTitles. initData must build the fragment list before the pager adapter,
 * and set the adapter before the tab layout is linked to the pager. currentFragment follows the
 * selected page so onActivityResult can pass results on to it.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.TabFragmentPagerAdapter;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.MyCatchOrderFragment;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class OderCenterActivity extends BaseAipeiwanActivity {
    @BindView(R2.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R2.id.contentViewPager)
    ViewPager mContentViewPager;
    private List<Fragment> mFragments;
    private String[] mTitles = {"我的下单", "我的接单"};
    /**
     * Starts as the first fragment, because the page listener is added only after the adapter is
     * set and is not called for the first page shown.
     */
    private Fragment currentFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the selected fragment receives the result; the other tab never sees it.
        if (null != currentFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Left empty, so no component injects anything into this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fans_and_focus_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFragments();
        initViewPager();
        // Tabs are built from the pager's adapter, so initViewPager has to run before this line.
        mTabLayout.setupWithViewPager(mContentViewPager);

        mContentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes mFragments directly: 0 selects MyOrderFragment and 1 selects
                // MyCatchOrderFragment.
                currentFragment = mFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        // The first fragment is both the initial currentFragment and list entry 0, so the two
        // agree before any swipe.
        currentFragment = new MyOrderFragment();
        mFragments.add(currentFragment);
        mFragments.add(new MyCatchOrderFragment());
    }

    private void initViewPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // mTitles has two entries to match the two fragments, one title per page in the same
        // order.
        TabFragmentPagerAdapter fragmentPagerAdapter = new TabFragmentPagerAdapter(fragmentManager, mFragments, mTitles);
        mContentViewPager.setAdapter(fragmentPagerAdapter);
    }


    @Override
    public boolean isShowBacking() {
        return true;
    }
}
