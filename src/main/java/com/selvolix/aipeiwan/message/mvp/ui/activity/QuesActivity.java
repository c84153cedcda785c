/*
 * Shows a question list fetched once on creation and opens an answer screen when a row is tapped.
 * onCreate binds the views, configures the SmartRefreshLayout and the RecyclerView with its
 * QuesAdapter, and only then calls getDatas, because the response handler writes into the adapter.
 * getDatas runs the request on an IO thread, delivers the result on the main thread and keeps its
 * Subscription so onDestroy can cancel it. State changes of the refresh layout are tracked in
 * refreshState through a multi-purpose listener.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.mvp.model.api.service.DataServer;
import com.selvolix.aipeiwan.message.mvp.model.entity.Ques;
import com.selvolix.aipeiwan.message.mvp.model.entity.QuesList;
import com.selvolix.aipeiwan.message.mvp.ui.adapter.QuesAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuesActivity extends AppCompatActivity implements OnRefreshLoadMoreListener,View.OnClickListener {
    ImageView ivback;
    SmartRefreshLayout smartRefreshLayout;
    ClassicsHeader classicsHeader;
    RecyclerView recyclerView;
    private QuesAdapter adapter;
    /**
     * Holds the direction of the most recent pull gesture; it is null until the first pull starts.
     */
    private RefreshState refreshState; // 刷新状态记录
    /**
     * Kept so that onDestroy can cancel a request still in flight, so onNext does not touch the
     * adapter after the activity is destroyed.
     */
    private Subscription subscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queslist);
        ivback = findViewById(R.id.ivBack);
        ivback.setOnClickListener(this);;
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        recyclerView = findViewById(R.id.recyclerView);
        initRefreshLayout();
        initRecyclerView();
        // Must run after initRecyclerView, since onNext calls adapter.addData and adapter is only
        // assigned there.
        getDatas();
    }

    private void getDatas() {
        // Sends the value stored under "token" in SPUtils. subscribeOn(Schedulers.io()) runs the
        // network work off the main thread, and observeOn(mainThread) delivers onNext and onError
        // on the UI thread, where the adapter may be changed.
        subscription = DataServer.Factory.create().getQuestionList(SPUtils.getInstance().getString("token"))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<QuesList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the list keeps whatever it already shows.
                        Log.w("lxl", e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<QuesList> profitDelBaseResponse) {
                        // Appends the returned questionAnswerList to the adapter's current rows
                        // rather than replacing them.
                        adapter.addData(profitDelBaseResponse.getData().questionAnswerList);
                    }

                });
    }

    /**
     * 记录当前是下拉刷新还是上拉加载
     * @param lastState 上次状态
     * @param curState 当前状态
     */
    private void setRefreshState(RefreshState lastState, RefreshState curState) {
        // Records only transitions that leave RefreshState.None, which is the moment a gesture
        // begins. Later states such as release or refreshing leave the field unchanged. Example:
        // None→PullDownToRefresh stores PullDownToRefresh, and that value persists after the
        // layout returns to None, until the next pull starts.
        if (lastState == RefreshState.None && curState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (lastState == RefreshState.None && curState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }
    private void initRefreshLayout() {
        // 是否启用上拉加载功能
        smartRefreshLayout.setEnableLoadMore(true);
        // 关闭滚动到底部时自动加载
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // 内容不满一页时不允许上拉加载
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // 没有更多数据时footer跟随内容
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // 设置刷新和加载更多监听
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // 多功能监听, 用于记录刷新状态
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Every state change of the layout is passed on, and setRefreshState picks out the
                // start of a pull.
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

    private void initRecyclerView() {
        // 监听刷新事件
        smartRefreshLayout.setOnRefreshListener(this);

        // LinearLayoutManager 让item线性排列
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 构建item的分割线(未添加到列表)
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                // 设置颜色
                .color(ContextCompat.getColor(this, R.color.divider))
                // 设置分割线尺寸
                .sizeResId(R.dimen.dimen_point5dp)
                // 左右各留出 16dp
                .marginResId(R.dimen.dimen_16dp, R.dimen.dimen_16dp)
                .build();

        // 设置adapter, 初始传入空数组
        adapter = new QuesAdapter(R.layout.item_tipoff, new ArrayList<>());
        // Tapping a row opens QuesDesActivity and passes the tapped item's answer under the extra
        // key "s".
        adapter.setOnItemClickListener(new QuesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Ques deviceInfo) {
                QuesActivity.this.startActivity(new Intent(QuesActivity.this, QuesDesActivity.class).putExtra("s",deviceInfo.answer));
            }

        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the request was never started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled here; a click from any other view does nothing.
        if(view.getId() ==  R.id.ivBack) {
            finish();
        }
    }
}
