/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and pull-up load-more.
 * initData sets up the refresh layout and the list, then asks the presenter for the first page as
 * a refresh. onRefresh asks again with true and onLoadMore with false. The presenter answers
 * through onRechargeListSuccess, which replaces or appends rows and then closes whichever gesture
 * is open. The open gesture is held in refreshState, which the state listener writes and
 * finishRefreshLoad reads.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerRechargeListComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.RechargeListContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeHistory;
import com.selvolix.aipeiwan.mine.mvp.presenter.RechargeListPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.RechargeListAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 充值明细列表页面
 */
public class RechargeListActivity extends BaseAipeiwanActivity<RechargeListPresenter> implements RechargeListContract.View, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * These views are filled in by RechargeListActivity_ViewBinding from the layout and set back
     * to null when it unbinds.
     */
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    ClassicsHeader classicsHeader;

    private RechargeListAdapter adapter;
    /**
     * Holds the last gesture that started from idle, either PullUpToLoad or PullDownToRefresh. It
     * stays null until the user first pulls, so the initial load from initData closes no gesture.
     */
    private RefreshState refreshState;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRechargeListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge_list_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        settingRefreshLayout();
        // initRecyclerView creates the adapter, so it must run before the request, because
        // onRechargeListSuccess writes into the adapter.
        initRecyclerView();
        // Requests the first page as a refresh.
        mPresenter.rechargeList(true);
    }

    @Override
    public void onRechargeListSuccess(List<RechargeHistory> data, boolean isRefresh, boolean isEmpty) {
        // isEmpty true marks the list as complete, so the footer stops offering load-more. false
        // turns load-more back on, for example after a refresh that returns rows again.
        smartRefreshLayout.setNoMoreData(isEmpty);//是否加载更多
        // A refresh replaces all rows, while a load-more appends the new page below the existing
        // ones.
        if(isRefresh){
            adapter.setNewData(data);
        }else {
            adapter.addData(data);
        }
        // Closes the gesture recorded in refreshState. On the first load that value is null, so
        // nothing is finished.
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Draws a thin horizontal divider in the divider colour between rows, inset by 16dp on
        // both sides.
        HorizontalDividerItemDecoration itemDecoration =
                new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(), R.color.divider))
                .sizeResId(R.dimen.dimen_point5dp)
                .marginResId(R.dimen.dimen_16dp, R.dimen.dimen_16dp)
                .build();
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter starts empty and is filled only from onRechargeListSuccess.
        adapter = new RechargeListAdapter(R.layout.item_recharge_list_layout);
        recyclerView.setAdapter(adapter);
    }

    private void settingRefreshLayout() {
        // Load-more runs only on an explicit pull. It does not start automatically when the list
        // reaches its end, or while the rows do not fill the screen. When no data remains, the
        // footer follows the last row instead of staying pinned.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);//关闭自动加载到底部
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Sends both gestures to onRefresh and onLoadMore further down.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This listener is used only to watch state transitions; its onLoadMore and onRefresh do
        // nothing.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

                setRefreshState(oldState, newState);
            }
        });
    }

    private void finishRefreshLoad(RefreshLayout refreshLayout) {
        // refreshState decides which gesture to close. Any other value, including null, finishes
        // neither.
        if(refreshState == RefreshState.PullUpToLoad){
            //结束上拉加载更多
            refreshLayout.finishLoadMore();
        }else if(refreshState == RefreshState.PullDownToRefresh){
            //结束下拉刷新
            refreshLayout.finishRefresh();
        }
    }

    private void setRefreshState(RefreshState oldState, RefreshState newState) {
        // Only transitions that start from None are recorded, so later steps within the same
        // gesture leave the record alone. Example: None to PullDownToRefresh stores
        // PullDownToRefresh, and the next response then calls finishRefresh.
        if(oldState == RefreshState.None && newState == RefreshState.PullUpToLoad){
            refreshState = RefreshState.PullUpToLoad;
        }else if(oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh){
            refreshState = RefreshState.PullDownToRefresh;
        }
    }

    private void settingClassicsHeader() {
        if(classicsHeader != null){
            classicsHeader.setEnableLastTime(false)
                    .setDrawableArrowSize(14.0F)
                    .setTextSizeTitle(16.0F)
                    .setAccentColor(ContextCompat.getColor(getApplicationContext(), R.color.blue));
        }
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false asks for the next page, which onRechargeListSuccess appends.
        mPresenter.rechargeList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true reloads from the start, and the result replaces the rows.
        mPresenter.rechargeList(true);
    }
}
