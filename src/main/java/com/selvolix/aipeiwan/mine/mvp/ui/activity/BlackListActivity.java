/*
 * Shows the blocked users as a paged pull-to-refresh list and lets each one be removed after a
 * confirmation. initData wires the adapter and the refresh listener, then starts the first
 * refresh. onRefresh and onLoadMore ask the presenter for the first or the next page. The
 * presenter answers through onBlackListSuccess or onBlackListFailed, which close the matching
 * refresh state. A confirmed removal goes to the presenter's cleanBlackList, and
 * onCleanBlackListComplete refreshes the whole list, so paging starts again from the top.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerBlackListComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.BlackListContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Black;
import com.selvolix.aipeiwan.mine.mvp.presenter.BlackListPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.BlackListAdapter;

import java.util.List;

/**
 * 黑名单: the users I blocked, page by page; a row's remove button takes that user off the list
 * after a confirmation, and the list is loaded again.
 */
public class BlackListActivity extends BaseAipeiwanActivity<BlackListPresenter>
        implements BlackListContract.View, OnRefreshLoadMoreListener {

    /**
     * Looked up in initData; the callbacks below assume initData has already run.
     */
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    private BlackListAdapter blackListAdapter;
    private ImageLoader mImageLoader;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBlackListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // initData passes this loader to the adapter for its rows' images, so it must be set
        // before initData builds the adapter.
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_black_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        blackListAdapter = new BlackListAdapter(R.layout.item_black_list, mImageLoader);
        // The adapter reports clicks on its clickable child views; only the remove button opens
        // the confirmation dialog.
        blackListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btnDelete) {
                showRemoveDialog(blackListAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(blackListAdapter);
        // Load-more happens only on the user's pull-up. It does not start by itself at the end of
        // the list, and it does not start when the first page doesn't fill the screen.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh shows the refresh header and calls onRefresh, which asks for the first page.
        smartRefreshLayout.autoRefresh();
    }

    private void showRemoveDialog(Black black) {
        new EnsureDialog()
                .message("确定将TA移出黑名单么？")
                .cancelBtn("取消")
                .confirmBtn("确定", ContextCompat.getColor(getApplicationContext(), R.color.blue), (dialog, which, data) -> {
                    dialog.dismiss();
                    // The dialog is closed first. The id sent is the blackId of the row captured
                    // when the dialog was built. The list is reloaded only after the presenter
                    // reports completion.
                    mPresenter.cleanBlackList(black.getBlackId());
                }).showInActivity(this);
    }

    @Override
    public void onBlackListSuccess(List<Black> blackList, boolean isRefresh, boolean isNoMore) {
        // A refresh replaces the rows and closes the header; a load-more appends and closes the
        // footer. Example: a refresh of 10 rows followed by a load-more of 5 leaves 15 rows.
        if (isRefresh) {
            blackListAdapter.setNewData(blackList);
            smartRefreshLayout.finishRefresh();
        } else {
            blackListAdapter.addData(blackList);
            smartRefreshLayout.finishLoadMore();
        }
        // Set after finishing, so the footer shows whether more pages exist; a refresh that
        // reports more pages sets it back to false.
        smartRefreshLayout.setNoMoreData(isNoMore);
    }

    @Override
    public void onBlackListFailed(String message) {
        ToastUtils.showShort(message);
        // Both states are closed because the failure does not say whether a refresh or a load-more
        // was running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onCleanBlackListComplete(String message) {
        ToastUtils.showShort(message);
        // Reloads from the first page so the removed user drops out of the list.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true asks for the first page, whose rows replace the list in onBlackListSuccess.
        mPresenter.queryBlackList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page, whose rows are appended.
        mPresenter.queryBlackList(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }
}
