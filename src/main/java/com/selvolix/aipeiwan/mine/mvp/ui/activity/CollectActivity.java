/*
 * Loads VisitAndFootRecord items from VisitRecordPresenter into a paged list with pull-to-refresh
 * and pull-up loading. initData sets up the list and the refresh layout, then starts an automatic
 * refresh. Each gesture calls the presenter's queryCollectList, and the results come back through
 * onVisitRecordSuccess or onVisitRecordFailed. A state listener records whether the gesture began
 * as a pull down or a pull up, and that record picks which spinner finishRefreshLoad stops. The
 * adapter needs the app component's image loader, so setupActivityComponent must run before
 * initData.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;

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

/**
 * 收藏列表
 */
public class CollectActivity extends BaseAipeiwanActivity<VisitRecordPresenter> implements VisitRecordContract.View, OnRefreshLoadMoreListener {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    ClassicsHeader classicsHeader;

    /**
     * Set only when a gesture leaves the idle state and never reset. It stays null until the first
     * such gesture.
     */
    private RefreshState refreshState;
    /**
     * Taken from the app component during setup and handed to the adapter at construction.
     */
    private ImageLoader mImageLoader;
    private VisitAndFootRecordAdapter visitRecordAdapter;


    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVisitRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        // Read after injection, and it must be set before initRecyclerView builds the adapter.
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_coupon_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshLayout();
        // Called last so that the listeners and adapter exist when the first load completes.
        smartRefreshLayout.autoRefresh();

    }

    private void initRecyclerView(){

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The transparent divider, sized by dimen_8dp, only spaces the items apart.
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration
                .Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(),R.color.transparent))
                .sizeResId(R.dimen.dimen_8dp)
                .build();
        recyclerView.addItemDecoration(horizontalDividerItemDecoration);
        visitRecordAdapter = new VisitAndFootRecordAdapter(R.layout.item_user_show_layout,mImageLoader);
        recyclerView.setAdapter(visitRecordAdapter);

    }

    private void initRefreshLayout() {


        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);//滑动监听到接近列表尾部才会自动加载
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//设置在内容不满一页的时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//初设置是否在加载完成状态时，
        //是否跟随内容的滚动而改变
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The empty refresh and load callbacks leave request handling to this activity's own
        // onRefresh and onLoadMore. This listener only tracks state.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {}

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {}

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                setRefreshState(oldState,newState);
            }
        });

    }


    /**
     * When no idle-to-pull transition has been recorded, refreshState is null and neither finish
     * call runs.
     */
    private void finishRefreshLoad(RefreshLayout refreshLayout){

        if(refreshState == RefreshState.PullUpToLoad){
            refreshLayout.finishLoadMore();
        }else if(refreshState == RefreshState.PullDownToRefresh){
            refreshLayout.finishRefresh();
        }

    }

    private void setRefreshState(RefreshState oldState ,RefreshState newState){

        // For example, None to PullUpToLoad records PullUpToLoad, and the later PullUpToLoad to
        // ReleaseToLoad step is ignored because its old state is not None.
        if(oldState == RefreshState.None && newState == RefreshState.PullUpToLoad){

            refreshState = RefreshState.PullUpToLoad;

        }else if(oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh){

            refreshState = RefreshState.PullDownToRefresh;
        }

    }

    @Override
    public void onVisitRecordSuccess(List<VisitAndFootRecord> dataList, boolean isRefresh, boolean isHasNoMoreData) {
        // isRefresh true swaps in the new list and false appends it. For example, 5 rows plus an
        // appended list of 5 gives 10.
        if(isRefresh){
            visitRecordAdapter.setNewData(dataList);
        }else{
            visitRecordAdapter.addData(dataList);
        }
        // With true, the layout stops offering pull-up loading until a later result passes false.
        smartRefreshLayout.setNoMoreData(isHasNoMoreData);
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onVisitRecordFailed(String msg) {
        // Shows the message and finishes the refresh or load in progress.
        ToastUtils.showShort(msg);
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The refresh layout calls this only while load-more is enabled and no-more-data has not
        // been set.
        mPresenter.queryCollectList(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.queryCollectList(false);
    }
}
