/*
 * Lists system messages page by page through SystemMessagePresenter, which the Dagger component in
 * setupActivityComponent injects, and deletes a message when its row is tapped. A pull-down calls
 * loadMessageList(true) and a pull-up calls loadMessageList(false), and the presenter answers
 * through onLoadSuccess. A tap calls deleSystemMsg, and the result returns to
 * onDeleSystemMsgSuccess with the same position. refreshState, recorded from layout state changes,
 * decides which animation to stop and whether new data replaces or extends the list. A Gloading
 * holder shows the empty view and reruns the refresh on retry.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.di.component.DaggerSystemMessageComponent;
import com.selvolix.aipeiwan.message.mvp.contract.SystemMessageContract;
import com.selvolix.aipeiwan.message.mvp.model.entity.SystemMessage;
import com.selvolix.aipeiwan.message.mvp.presenter.SystemMessagePresenter;
import com.selvolix.aipeiwan.message.mvp.ui.adapter.SystemMessageAdapter;
import com.selvolix.aipeiwan.message.mvp.ui.view.OnItemClickListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseAipeiwanActivity<SystemMessagePresenter> implements SystemMessageContract.View,
        OnRefreshListener, OnRefreshLoadMoreListener {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private Gloading.Holder holder;
    private SystemMessageAdapter adapter;
    private RefreshState refreshState; // 刷新状态记录

    /**
     * 页面跳转
     * @param context
     */
    public static void start(Context context) {
        // Launches this screen with an explicit intent that carries no extras.
        Intent intent = new Intent();
        intent.setClass(context, SystemMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter.
        // Until this runs, mPresenter is null, which onRefresh and onLoadMore check for.
        DaggerSystemMessageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_system_msg;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The retry lambda reads the smartRefreshLayout field only when it runs, so it sees the
        // view assigned a few lines later, even though the holder is created first.
        holder = Gloading.getDefault().wrap(this).withRetry(() -> {
            onRefresh(smartRefreshLayout);
        });
        setTitle("系统消息");
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initRefreshLayout();
        initRecyclerView();
        // 自动加载数据
        smartRefreshLayout.autoRefresh();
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
        adapter = new SystemMessageAdapter(R.layout.item_system_msg, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<SystemMessage>() {
            @Override
            public void onItemClick(SystemMessage data, int position) {
                // Passes the adapter position along with the notice id, so the success callback
                // can remove that same row.
                mPresenter.deleSystemMsg(data.noticeId, position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mPresenter == null) {
            return;
        }

        // Passes true for a pull-down refresh; onLoadMore passes false for the next load.
        mPresenter.loadMessageList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mPresenter == null) {
            return;
        }

        mPresenter.loadMessageList(false);
    }

    @Override
    public void showMessage(String message) {
    }

    private void finishRefreshLoad() {
        // Stops the animation that matches the last recorded direction. If no pull has been
        // recorded, refreshState is null and neither branch runs.
        if (refreshState == RefreshState.PullUpToLoad) {
            smartRefreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void setRefreshState(RefreshState lastState, RefreshState curState) {
        // Only transitions out of RefreshState.None are recorded, so the stored direction survives
        // the later refreshing and finishing states.
        if (lastState == RefreshState.None && curState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (lastState == RefreshState.None && curState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }

    @Override
    public void onLoadSuccess(List<SystemMessage> data) {
        // Stopping the animation first means it also ends when the empty branch below returns
        // early.
        finishRefreshLoad();
        // With PullUpToLoad or a null refreshState, the data is appended instead. Example: 10 rows
        // are shown. A pull-down returning 3 leaves 3 rows, while a pull-up returning 3 leaves 13.
        if (refreshState == RefreshState.PullDownToRefresh) {
            // An empty pull-down result shows the Gloading empty view and a toast, then returns
            // before the adapter is touched.
            if (data.size() == 0) {
                holder.showEmpty();
                ToastUtil.toastShortMessage("暂无系统消息");
                return;
            }
            // 下拉刷新时先清空旧数据
            adapter.getData().clear();
        }
        adapter.addData(data);
    }

    @Override
    public void onDeleSystemMsgSuccess(BaseResponse baseResponse, int postion) {
        // The range check ignores a position that no longer exists. Example: position 5 is ignored
        // when only rows 0–4 remain after earlier deletions.
        if (postion >= 0 && postion < adapter.getData().size()) {
            adapter.getData().remove(postion);
            // Updates only the removed row, and the rows after it shift up by one position.
            adapter.notifyItemRemoved(postion);
        }
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }


}
