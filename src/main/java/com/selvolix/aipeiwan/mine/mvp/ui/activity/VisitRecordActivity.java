/*
 * Shows the user's visit records in a vertical list inside a pull-to-refresh layout and loads them
 * page by page through the presenter. initData sets up the list and the refresh layout, then
 * starts a refresh. Each pull calls queryVisitRecordList, and results come back through
 * onVisitRecordSuccess or onVisitRecordFailed. A state listener stores in refreshState whether the
 * current gesture is a pull-down or a pull-up, and both result callbacks read it to close the
 * matching indicator. The view fields are filled by the binding class and must be bound before
 * initData runs.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;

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
import com.selvolix.aipeiwan.mine.di.component.DaggerVisitRecordComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.VisitRecordContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecord;
import com.selvolix.aipeiwan.mine.mvp.presenter.VisitRecordPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.VisitAndFootRecordAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class VisitRecordActivity extends BaseAipeiwanActivity<VisitRecordPresenter> implements VisitRecordContract.View, OnRefreshLoadMoreListener {

  // Bound by VisitRecordActivity_ViewBinding
  SmartRefreshLayout smartRefreshLayout;

  RecyclerView recyclerView;

  ClassicsHeader classicsHeader;

  private VisitAndFootRecordAdapter visitRecordAdapter;

  private ImageLoader mImageLoader;
  /**
   * Gesture kind stored by setRefreshState; it stays null until the first pull, and while null
   * finishRefreshLoad closes nothing.
   */
  private RefreshState refreshState;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Injection sets mPresenter. The image loader is read here so it exists before
    // initRecyclerView passes it to the adapter.
    DaggerVisitRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    mImageLoader = appComponent.imageLoader();
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // The binding class requires this layout to contain smartRefreshLayout, recyclerView and
    // classicsHeader, or binding throws.
    return R.layout.activity_my_coupon_layout;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Both setup steps run before autoRefresh, so the adapter and listeners are in place when the
    // first refresh and its result arrive.
    initRecyclerView();
    initRefreshLayout();
    smartRefreshLayout.autoRefresh();
  }

  /**
   * 初始化RecyclerView
   */
  private void initRecyclerView() {
    //LinearLayout管理器垂直滚动
    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    //设置分割线
    HorizontalDividerItemDecoration mColorDecoration = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
        .color(ContextCompat.getColor(getApplicationContext(), R.color.transparent))
        .sizeResId(R.dimen.dimen_8dp)
        .build();
    // A transparent 8dp divider only adds spacing between rows.
    recyclerView.addItemDecoration(mColorDecoration);
    //设置适配器
    visitRecordAdapter = new VisitAndFootRecordAdapter(R.layout.item_user_show_layout, mImageLoader);
    recyclerView.setAdapter(visitRecordAdapter);
  }

  /**
   * 初始化SmartRefreshLayout
   */
  private void initRefreshLayout() {
    smartRefreshLayout.setEnableRefresh(true);
    smartRefreshLayout.setEnableLoadMore(true);
    // Load-more fires only on an explicit pull-up: not when scrolling reaches the end, and not
    // while the rows don't fill the screen. After setNoMoreData(true) the footer follows the
    // content.
    smartRefreshLayout.setEnableAutoLoadMore(false);
    smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    // The activity's own onRefresh and onLoadMore do the fetching; the multi-purpose listener
    // below only tracks state, so its onRefresh and onLoadMore stay empty.
    smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
      @Override
      public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        setRefreshState(oldState, newState);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
      }
    });
  }

  /**
   * 根据刷新状态停止刷新或加载状态
   */
  private void finishRefreshLoad(RefreshLayout refreshLayout) {
    // Example: a pull-up moves None→PullUpToLoad, so only the footer is finished. A null
    // refreshState finishes neither indicator.
    if (refreshState == RefreshState.PullUpToLoad) {
      refreshLayout.finishLoadMore();
    } else if (refreshState == RefreshState.PullDownToRefresh) {
      refreshLayout.finishRefresh();
    }
  }

  /**
   * 记录刷新状态
   */
  private void setRefreshState(RefreshState oldState, RefreshState newState) {
    // Only transitions that leave None are recorded. The later states of the same gesture
    // therefore don't overwrite the gesture kind.
    if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
      refreshState = RefreshState.PullUpToLoad;
    } else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
      refreshState = RefreshState.PullDownToRefresh;
    }
  }

  /**
   * 访问记录查询成功
   */
  @Override
  public void onVisitRecordSuccess(List<VisitAndFootRecord> data, boolean isRefresh, boolean noMoreData) {
    // A refresh result replaces the shown rows; otherwise the page is appended after them.
    if (isRefresh) {
      visitRecordAdapter.setNewData(data);
    } else {
      visitRecordAdapter.addData(data);
    }
    // With noMoreData true the footer shows its end state and further pull-ups stop loading.
    smartRefreshLayout.setNoMoreData(noMoreData);
    finishRefreshLoad(smartRefreshLayout);
  }

  @Override
  public void onVisitRecordFailed(String v) {
    // Messages containing "token" are not shown. The indicator is still closed so the layout
    // doesn't stay in a loading state.
    if (!v.contains("token")) {
      ToastUtils.showShort(v);
    }
    finishRefreshLoad(smartRefreshLayout);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // A pull-up passes true to the query and a pull-down passes false; the presenter receives no
    // other paging input from this screen.
    mPresenter.queryVisitRecordList(true);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    mPresenter.queryVisitRecordList(false);
  }

  @Override
  public void showMessage(@NonNull String message) {

  }


  @Override
  public boolean isShowBacking() {
    return true;
  }
}
