package com.selvolix.aipeiwan.core.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.selvolix.aipeiwan.core.R;

/**
 * Base of the app's screens. Besides what BaseActivity does (layout from initView, injection,
 * initData), it sets up the title bar of the layout: a Toolbar with id toolbar becomes the action
 * bar (so options menus show in it), a TextView with id toolbar_title shows the screen title
 * (setTitle changes it), and when isShowBacking is true the toolbar's navigation arrow, or a view
 * with id ivBack, goes back. Layouts can take the bar from include_toolbar.
 */
public abstract class BaseAipeiwanActivity<P extends IPresenter> extends BaseActivity<P> {

    protected String Tag = getClass().getSimpleName();
    /** The title last put in toolbar_title; a screen may write its own text there meanwhile. */
    private CharSequence shownTitle;

    /** The layout's title bar (id toolbar), or null when it has none. */
    protected Toolbar toolbar;

    /**
     * Whether the title bar offers a way back.
     */
    public abstract boolean isShowBacking();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initTitleBar();
    }

    /** Changes the toolbar's navigation arrow, when the layout has a toolbar. */
    protected void setNavigationIcon(int resId) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(resId);
        }
    }

    private void initTitleBar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(findViewById(R.id.toolbar_title) == null);
            if (isShowBacking()) {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            }
        }
        View back = findViewById(R.id.ivBack);
        if (back != null && isShowBacking()) {
            back.setOnClickListener(v -> onBackPressed());
        }
        TextView title = findViewById(R.id.toolbar_title);
        if (title != null) {
            title.setText(shownTitle = getTitle());
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TextView titleView = findViewById(R.id.toolbar_title);
        // Android repeats the unchanged title after onStart; only a new one replaces the text.
        if (titleView != null && !TextUtils.equals(title, shownTitle)) {
            titleView.setText(shownTitle = title);
        }
    }
}
