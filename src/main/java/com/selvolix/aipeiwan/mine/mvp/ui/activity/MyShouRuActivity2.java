/*
 * Shows the income records for one month chosen in MyShouRuActivity, passed as the "date" intent
 * extra. It reuses MyWalletPresenter and its view contract, but only the record list callback
 * acts; the user info, transfer and coupon callbacks are empty. The same extra drives both the
 * getCause request and the toolbar title.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerMyWalletComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.MyWalletContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.CauseResult;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyWalletPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.CauseAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class MyShouRuActivity2 extends BaseAipeiwanActivity<MyWalletPresenter> implements MyWalletContract.View {


    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;

    ClassicsHeader classicsHeader;

    /**
     * Toolbar title, set to the month text in onStart.
     */
    TextView toolbar_title;

    ImageView ivBack;


    private CauseAdapter drawAdapter;

    private ImageLoader mImageLoader;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyWalletComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        // Stored so initRecyclerView can hand it to CauseAdapter.
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_shouru_layout2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is created before getCause so onGetCauseListSuccess always has one to fill.
        initRecyclerView();
        initRefreshLayout();
        // The month string arrives as formatted by TimeUtils.getYM in MyShouRuActivity; a missing
        // extra passes null to the presenter.
        mPresenter.getCause(getIntent().getStringExtra("date"));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Set in onStart rather than initData, so it is reapplied each time the screen becomes
        // visible; the intent does not change, so the text stays the same.
        toolbar_title.setText(getIntent().getStringExtra("date"));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Unlike MyShouRuActivity's 1dp spacing, rows here are 8dp apart.
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(), R.color.transparent))
                .sizeResId(R.dimen.dimen_8dp)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        drawAdapter = new CauseAdapter(R.layout.item_cause_layout, mImageLoader);
        recyclerView.setAdapter(drawAdapter);
    }

    private void initRefreshLayout() {
        // Refresh and load-more are off, so the month's records load once.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }


    /**
     * Closes only this screen; the activities below it stay as they were.
     */
    public void ivBack(View view) {
        finish();
    }


    @Override
    public void onGetCouponListSuccess(int result) {

    }

    @Override
    public void onGetCauseListSuccess(CauseResult result) {
        // Each result's rows are handed to the adapter as the list content.
        drawAdapter.setNewData(result.rows);
    }

    @Override
    public void onGetCouponListFailed(String message) {

    }

    @Override
    public void onGetIsOpenChangeSuccess(String result) {

    }

    @Override
    public void onGetIsOpenChangeFailed() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onUserInfoComplete(UserInfo result) {

    }

    /**
     * A failed load leaves the list as it was and shows nothing.
     */
    @Override
    public void onGetCauseListFailed(String message) {

    }
}
