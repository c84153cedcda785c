package com.selvolix.aipeiwan.message.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.app.LazyBaseFragment;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.di.component.DaggerFansAttentionsComponent;
import com.selvolix.aipeiwan.message.mvp.contract.FansAttentionsContract;
import com.selvolix.aipeiwan.message.mvp.presenter.FansAttentionsPresenter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Fans list screen that turns the refresh and load-more gestures into presenter calls.
 */
@Deprecated
public class FansFragment extends LazyBaseFragment<FansAttentionsPresenter> implements FansAttentionsContract.View, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Records which gesture started the current load, so that only the matching indicator is
     * closed.
     */
    private RefreshState refreshState;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImageLoader mImageLoader;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFansAttentionsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    protected void onRestart() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View decorView = inflater.inflate(R.layout.pull_refresh_recycler_view_layout, null, false);
        // The retry action in the loading wrapper runs a full refresh.
        View view = Gloading.getDefault().wrap(decorView).withRetry(() -> onRefresh(smartRefreshLayout)).getWrapper();
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners must be set before autoRefresh, or the automatic refresh would not reach
        // onRefresh.
        initRefreshLayout();
        initRecyclerView();
        smartRefreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        // Load-more needs an explicit pull-up: it never starts when the list reaches the bottom or
        // when the list is shorter than the screen.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // The state change is the only place where the gesture is recorded.
                setRefreshState(oldState, newState);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration dividerItemDecoration =
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(ContextCompat.getColor(this.getContext(), R.color.divider))
                        .sizeResId(R.dimen.dimen_point5dp)
                        .marginResId(R.dimen.dimen_16dp, R.dimen.dimen_16dp)
                        .build();
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onAtteintionsLoadSuccess(List<SectionGame> playInfos) {

    }

    @Override
    public void onFansLoadSuccess(List<SectionGame> playInfos) {
        // The loaded list is not shown; only the refresh or load-more indicator is stopped.
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // The first time the fragment becomes visible, it loads like a pull-down.
        onRefresh(smartRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true asks for a refresh; onLoadMore passes false for the next batch.
        mPresenter.loadFansList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadFansList(false);
    }

    /**
     * If no gesture has been recorded yet, neither indicator is finished.
     */
    private void finishRefreshLoad(RefreshLayout refreshLayout){
        if(refreshState == RefreshState.PullUpToLoad){
            refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Only a move out of the idle state counts, so later states in the same gesture do not
     * overwrite the recorded one.
     */
    private void setRefreshState(RefreshState oldState, RefreshState newState) {
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        }else if(oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh){
            refreshState = RefreshState.PullDownToRefresh;
        }
    }
}
