/*
 * Screen whose content is only the activity_play_video layout: initData loads nothing and
 * setupActivityComponent injects nothing, so it shows just what that layout declares.
 */
package com.selvolix.aipeiwan.news.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.news.R;

public class PlayVideoActivity extends BaseActivity {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_play_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
