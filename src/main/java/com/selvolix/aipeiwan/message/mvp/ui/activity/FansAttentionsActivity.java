/*
 * Shows a two-page pager, follows then fans, with a sliding tab strip bound to it and a click
 * listener on the search view. Pages and their tab titles come from the nested adapter, which
 * builds a fragment for each position.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.AttentionFragment;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.FansFragment;

/**
 * 废弃
 */
@Deprecated
public class FansAttentionsActivity extends BaseAipeiwanActivity  {

    /**
     * The body is empty, so this screen joins no Dagger component and nothing is injected here.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fans_attentions;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("关注");

        ViewPager container = findViewById(R.id.fans_container);
        // The tab strip reads its page count and titles from the pager's adapter, so the adapter
        // is set before setViewPager.
        container.setAdapter(new ContainerAdapter(getSupportFragmentManager()));
        SlidingTabLayout slidingTabLayout = findViewById(R.id.fans_tablayout);
        slidingTabLayout.setViewPager(container);
        findViewById(R.id.fans_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    /**
     * A FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold the
     * fragment for that position, so each page is built once and then reused.
     */
    private static class ContainerAdapter extends FragmentPagerAdapter {

        public ContainerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new AttentionFragment();
                case 1:
                    return new FansFragment();
                default:
                    // getCount is 2, so the pager never asks for another position; this branch
                    // returns a blank fragment.
                    return new Fragment();
            }

        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle, which cover positions 0 and 1.
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "关注";
                case 1:
                    return "粉丝";
                default:
                    return "";
            }
        }
    }


}
