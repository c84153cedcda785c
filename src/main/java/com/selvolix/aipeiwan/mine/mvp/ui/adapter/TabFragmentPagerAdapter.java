/*
 * Feeds a ViewPager a fixed list of fragments and a matching array of titles, where position i
 * gives the i-th fragment and the i-th title.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments with their tab titles (TabLayout.setupWithViewPager reads the titles).
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final String[] mTitles;

    /**
     * titles needs at least as many entries as fragments, because getCount uses the list size
     * while getPageTitle indexes the array with the same positions.
     */
    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
