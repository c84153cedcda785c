/*
 * Shows a paged list of visit records that supports pull-to-refresh and pull-up loading. It also
 * has a menu action that clears all records. The refresh layout's callbacks ask the presenter for
 * the first page or the next page. The presenter answers through onFootRecordSuccess, which
 * replaces or appends data, or through onFootRecordFailed. A state listener records whether the
 * last gesture was a pull down or a pull up, so that the matching loading indicator can be closed.
 * Clearing all records leads to deleteAllFootRecordComplete, which starts a new refresh.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.m7.imkfsdk.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerFootRecordComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.FootRecordContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecord;
import com.selvolix.aipeiwan.mine.mvp.presenter.FootRecordPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.VisitAndFootRecordAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 足迹/访客记录
 */

public class FootRecordActivity extends BaseAipeiwanActivity<FootRecordPresenter> implements FootRecordContract.View, OnRefreshLoadMoreListener {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    private VisitAndFootRecordAdapter footRecordAdapter;
    private ImageLoader mImageLoader;
    /**
     * Holds the last gesture direction. It changes only when the layout leaves the None state, and
     * it stays null until the first pull.
     */
    private RefreshState refreshState;
    ClassicsHeader classicsHeader;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFootRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // The loader is taken from the app component after injection. It must be set before
        // initData builds the adapter that uses it.
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu_foot_record, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the clean item. All other items go to the default handling.
        if (item.getItemId() == R.id.option_clean) {
            mPresenter.deleteAllFootRecord();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout resource must contain the smartRefreshLayout, recyclerView and classicsHeader
        // ids, because the view binding requires all three.
        return R.layout.activity_my_coupon_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshLayout();
        // Starts the first query as soon as the list and listeners exist. It goes through
        // onRefresh, so that first page replaces any data.
        smartRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration
                .Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(), R.color.transparent))
                .sizeResId(R.dimen.dimen_8dp)
                .build();
        recyclerView.addItemDecoration(decoration);
        footRecordAdapter = new VisitAndFootRecordAdapter(R.layout.item_user_show_layout, mImageLoader);
        recyclerView.setAdapter(footRecordAdapter);

    }

    private void initRefreshLayout() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // With auto load turned off, reaching the bottom does not fetch more. The user has to pull
        // up.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Keeps the footer showing after setNoMoreData(true), so the end of the list stays
        // visible.
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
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

    /**
     * Closes only the indicator that matches the recorded gesture. If refreshState is still null,
     * neither indicator is closed.
     */
    private void finishRefreshLoad(RefreshLayout refreshLayout) {
        if (refreshState == RefreshState.PullUpToLoad) {
            refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Only transitions out of None count. So a drag that moves on to the release or loading states
     * does not overwrite the direction picked at the start.
     */
    private void setRefreshState(RefreshState oldState, RefreshState newState) {
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }

    @Override
    public void onFootRecordSuccess(List<VisitAndFootRecord> list, boolean isRefresh, boolean isNoMoreData) {
        if (isRefresh) {
            // On a refresh the list is replaced; otherwise the new page is added at the end.
            footRecordAdapter.setNewData(list);
        } else {
            footRecordAdapter.addData(list);
        }
        // Sets the no-more flag before finishing, so the footer shows the end state as the load
        // finishes.
        smartRefreshLayout.setNoMoreData(isNoMoreData);
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onFootRecordFailed(String message) {
        ToastUtils.showShort(message);
        // Closes the indicator even on failure, so the list does not stay stuck in a loading
        // state.
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void deleteAllFootRecordComplete() {
        // Reloads from the first page so the now-cleared list is shown again.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false asks the presenter for the next page, and true asks for the first page.
        mPresenter.queryFootRecordList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.queryFootRecordList(true);
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
