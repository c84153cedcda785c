/*
 * Shows a paged list of change records with pull-to-refresh and pull-up loading. initData builds
 * the list and the refresh layout, then starts an automatic refresh. The refresh and load-more
 * gestures call the presenter's queryRecordList with true or false, and the presenter answers
 * through onRecordListSuccess or onRecordListFailed. A state listener records whether the gesture
 * began as a pull down or a pull up, and that record decides which spinner is stopped when the
 * answer arrives. The shared contract's change-money callbacks and showMessage are left empty
 * here.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerChangeMiaoComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.ChangeMiaoContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeMoneyBean;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeRecordList;
import com.selvolix.aipeiwan.mine.mvp.presenter.ChangeMiaoPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.ChangeRecordAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ChangeRecordActivity extends BaseAipeiwanActivity<ChangeMiaoPresenter> implements ChangeMiaoContract.View, OnRefreshLoadMoreListener {

    private ChangeRecordAdapter changeRecordAdapter;

    /**
     * Kind of the last gesture that started from idle. It stays null until such a gesture is seen
     * and is never reset, and finishRefreshLoad reads it to pick which spinner to end.
     */
    private RefreshState refreshState;
    /**
     * These view fields are filled by the view binding from the layout, so they are null before
     * binding and again after unbind.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    ClassicsHeader classicsHeader;
    ImageView ivBack;
    TextView toolbar_title;

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
         // This injection sets mPresenter, which the refresh and load callbacks below call into.
         DaggerChangeMiaoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshLayout();
        // Runs after both setup steps, so the first automatic refresh finds the adapter and
        // listeners already in place.
        smartRefreshLayout.autoRefresh();
    }

    private void initRecyclerView(){

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The transparent divider, sized by dimen_1dp, only adds space between rows.
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration
                .Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(),R.color.transparent))
                .sizeResId(R.dimen.dimen_1dp)
                .build();
        recyclerView.addItemDecoration(horizontalDividerItemDecoration);
        changeRecordAdapter = new ChangeRecordAdapter(R.layout.item_change_record);
        recyclerView.setAdapter(changeRecordAdapter);

    }

    @Override
    public void onChangeMoneySuccess(String msg) {

    }

    @Override
    public void onChangeMoneyFailed(String msg) {

    }

    @Override
    public void onGetChangeMoneyComplete(ChangeMoneyBean changeMoneyBean) {

    }

    @Override
    public void showMessage(String message) {

    }

    private void initRefreshLayout() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);//滑动监听到接近列表尾部才会自动加载
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//设置在内容不满一页的时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//初设置是否在加载完成状态时，
        //是否跟随内容的滚动而改变
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This listener is used only for state changes. Its refresh and load callbacks are empty,
        // so requests come only from this activity's own onRefresh and onLoadMore.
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

    public void ivBack(View view){
        finish();
    }

    /**
     * Stops the spinner that matches the recorded gesture. When refreshState is still null,
     * neither branch runs and nothing is finished.
     */
    private void finishRefreshLoad(RefreshLayout refreshLayout){

        if(refreshState == RefreshState.PullUpToLoad){
            refreshLayout.finishLoadMore();
        }else if(refreshState == RefreshState.PullDownToRefresh){
            refreshLayout.finishRefresh();
        }

    }

    private void setRefreshState(RefreshState oldState ,RefreshState newState){

        // Only transitions that leave None count, so later steps of the same gesture do not change
        // the kind. For example, None to PullDownToRefresh records PullDownToRefresh, and a later
        // PullDownToRefresh to ReleaseToRefresh leaves it unchanged.
        if(oldState == RefreshState.None && newState == RefreshState.PullUpToLoad){

            refreshState = RefreshState.PullUpToLoad;

        }else if(oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh){

            refreshState = RefreshState.PullDownToRefresh;
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        mPresenter.queryRecordList(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        mPresenter.queryRecordList(true);
    }

    @Override
    public void onRecordListSuccess(List<ChangeRecordList> list, boolean isRefresh, boolean isHasNoMoreData) {
        // isRefresh true replaces the adapter's rows and false appends to them. For example, 10
        // rows followed by an appended list of 10 gives 20 rows.
        if(isRefresh){
            changeRecordAdapter.setNewData(list);
        }else{
            changeRecordAdapter.addData(list);
        }
        // Passing true stops further pull-up loading, and a later result that passes false turns
        // it back on.
        smartRefreshLayout.setNoMoreData(isHasNoMoreData);
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onRecordListFailed(String msg) {
        // The spinner is finished even on failure so the layout does not stay in its refreshing or
        // loading state. The message itself is not shown.
        finishRefreshLoad(smartRefreshLayout);
    }
}
