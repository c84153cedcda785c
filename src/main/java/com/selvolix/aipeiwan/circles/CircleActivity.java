package com.selvolix.aipeiwan.circles;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.circles.widgets.EmojiPanelView;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;

/**
 * A user's circle of dynamics (ARouter /circles/CircleActivity with the Parcelable "user"; the
 * video feed's entry adds "recommend" = true, to pick a video to have recommended). Hosts
 * CircleFragment with the screen's image viewer and comment panel.
 */
public class CircleActivity extends BaseAipeiwanActivity {

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_circle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        User user = getIntent().getParcelableExtra("user");
        setTitle(getIntent().getBooleanExtra("recommend", false) ? "我要上推荐" : "动态");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.circle_container, CircleFragment.getInstance(user,
                            (ImageWatcher) findViewById(R.id.image_watcher),
                            (EmojiPanelView) findViewById(R.id.emoji_panel_view)))
                    .commit();
        }
    }
}
