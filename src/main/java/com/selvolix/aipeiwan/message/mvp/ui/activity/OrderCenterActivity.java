/*
 * Order-grabbing screen: it keeps the display on and a wake lock held while visible, lists orders
 * in a pull-to-refresh list, and switches the presenter's grabbing mode with the lifecycle.
 * onResume sends isOpenRob(1), and a successful reply with isOpen 1 calls startRequest; onStop
 * stops requests and sends isOpenRob(0). Each list result reaches onLoadSuccess, which calls loop,
 * ends the gesture recorded in refreshState and replaces the adapter contents. The adapter holds
 * the presenter too, for its items.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.loading.Gloading;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.FastOrder;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.di.component.DaggerOrderCenterComponent;
import com.selvolix.aipeiwan.message.mvp.contract.OrderCenterContract;
import com.selvolix.aipeiwan.message.mvp.presenter.OrderCenterPresenter;
import com.selvolix.aipeiwan.message.mvp.ui.adapter.OrderCenterAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivity extends BaseAipeiwanActivity<OrderCenterPresenter> implements OrderCenterContract.View,
        OnRefreshListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private OrderCenterAdapter adapter;
    /**
     * Direction of the last pull, recorded by setRefreshState. It is null until the first pull,
     * and then finishRefreshLoad does nothing.
     */
    private RefreshState refreshState;

    /**
     * Switches the wrapped content between the empty and success views; its retry action runs
     * onRefresh again.
     */
    private Gloading.Holder holder;

    private PowerManager.WakeLock wakeLock;


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OrderCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Keeps the display on while this window is shown, separately from the wake lock taken in
        // onResume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_order_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The retry lambda reads smartRefreshLayout when it runs, after the assignment below, and
        // onRefresh ignores its argument anyway.
        holder = Gloading.getDefault().wrap(this).withRetry(() -> OrderCenterActivity.this.onRefresh(smartRefreshLayout));
        setTitle("抢单中心");
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        // Load-more is off, so only the pull-down gesture starts a load; onLoadMore would reload
        // the same full list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This listener only tracks the gesture direction; its onRefresh and onLoadMore are empty
        // because loading goes through the listeners set to this activity.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                setRefreshState(oldState,newState);
            }
        });
    }

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.divider))
                .sizeResId(R.dimen.dimen_point5dp)
                .marginResId(R.dimen.dimen_16dp, R.dimen.dimen_16dp)
                .build();
        // The list starts empty, and the adapter gets the presenter so item views can call it.
        adapter = new OrderCenterAdapter(R.layout.item_order_center, new ArrayList<>());
        adapter.setOrderCenterPresenter(mPresenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no presenter nothing is requested.
        if (mPresenter == null) {
            return;
        }

        mPresenter.loadList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mPresenter == null) {
            return;
        }

        mPresenter.loadList();
    }

    private void finishRefreshLoad(){
        // Only the animation that matches the recorded gesture is ended, so after a pull-down only
        // finishRefresh runs.
        if (refreshState == RefreshState.PullUpToLoad){
            smartRefreshLayout.finishLoadMore();
        }else if (refreshState == RefreshState.PullDownToRefresh){
            smartRefreshLayout.finishRefresh();
        }
    }

    private void setRefreshState(RefreshState oldState, RefreshState newState){
        // Only moves out of None are recorded, so later states such as Refreshing do not overwrite
        // the direction.
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad){
            refreshState = RefreshState.PullUpToLoad;
        }else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh){
            refreshState = RefreshState.PullDownToRefresh;
        }
    }

    @Override
    public void onLoadSuccess(List<FastOrder> data) {
        // loop is called on every result, before the view is updated.
        mPresenter.loop();
        finishRefreshLoad();
        // The empty view appears only after a pull-down; if refreshState is null or PullUpToLoad,
        // an empty result shows the success view with no rows.
        if (refreshState == RefreshState.PullDownToRefresh && data.size() == 0){
            holder.showEmpty();
            return;
        }
        holder.showLoadSuccess();
        // Contents are replaced, not appended: a load of 3 orders followed by one of 2 leaves 2
        // rows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        if (data.size() > 0){
            adapter.addData(data);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponse response) {
        // After this, pull-to-refresh stays off; nothing in this class turns it back on.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onRequestOrderSuccess() {
        if (mPresenter != null) mPresenter.stopRequest();
    }

    @Override
    public void isOpenRobSuccess(BaseResponse a, int isOpen) {

        if (mPresenter == null) {
            return;
        }
        // The reply can arrive after the screen is closing or gone; stopping here keeps requests
        // from starting for a closed screen.
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }

        // Both a successful reply and isOpen 1 are needed, so the isOpen 0 reply from onStop
        // starts nothing.
        if (a.isSuccess() && isOpen == 1) {
            mPresenter.startRequest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A new lock is made only when none is held, so repeated resumes do not stack
        // acquisitions. It is taken without a timeout and released in onStop.
        if (wakeLock == null || !wakeLock.isHeld()) {
            wakeLock = powerManager.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager
                    .SCREEN_BRIGHT_WAKE_LOCK, TAG);
            wakeLock.acquire();
        }

        if (mPresenter == null) {
            return;
        }
        mPresenter.isOpenRob(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the acquire in onResume.
        if (wakeLock != null) {
            wakeLock.release();
        }
        if (mPresenter == null) {
            return;
        }
        // Requests are stopped first, then the presenter is told grabbing is closed.
        mPresenter.stopRequest();
        mPresenter.isOpenRob(0);
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
