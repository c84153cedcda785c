/*
 * Lists only the user's ongoing orders under one in-progress header and lets row buttons drive the
 * same order actions as the full order list. A refresh requests ongoing orders with type 1. The
 * success callback rebuilds sectionOrders, hands it to the adapter and ends the refresh, with no
 * completed section and no paging. Tapping a row opens the order's user profile instead of the
 * order detail. Successful actions, and RESULT_OK returns from refund or evaluation screens,
 * reload through autoRefresh.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerMyOrderComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.MyOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Order;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SectionOrder;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyOrderPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.SectionOrderAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单通知
 */
public class OrderNotifyFragment extends BaseFragment<MyOrderPresenter> implements MyOrderContract.View, OnRefreshLoadMoreListener, OrderOptionListener {

    /**
     * Request codes passed when opening the refund and evaluation screens; onActivityResult
     * reloads only for these.
     */
    private final static int REFUND_ORDER = 1;
    private final static int EVALUATE_ORDER = 2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImageLoader imageLoader;
    private SectionOrderAdapter orderAdapter;
    /**
     * Backing list given to the adapter; it is cleared and rebuilt on each successful refresh.
     */
    private List<SectionOrder> sectionOrders = new ArrayList<>();
    /**
     * Gesture kind recorded by setRefreshState, null until the first one is reported.
     */
    private RefreshState refreshState;

    /**
     * Factory returning a new fragment with no arguments.
     */
    public static Fragment getInstance() {
        return new OrderNotifyFragment();
    }

    /**
     * A RESULT_OK return with code 1 or 2 reloads; the null check skips this when the views are
     * not bound.
     */
    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        if (j == Activity.RESULT_OK) {
            if (i == REFUND_ORDER) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
            } else if (i == EVALUATE_ORDER) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Injects mPresenter through the module component and keeps the app image loader for the
     * adapter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyOrderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_notify, null);
    }

    /**
     * Listeners and adapter are set up before autoRefresh, so the first result can be shown and
     * its animation ended.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        initRecyclerView();
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Always requests type 1, passing true as the second argument, as the full order list does.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getOrderingList("1", true);
    }

    /**
     * Nothing is fetched on load-more; the list holds only ongoing orders.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * No completed-orders request is made from this fragment, so this callback has nothing to do.
     */
    @Override
    public void onGetOrderListSuccess(List<Order> result, boolean isRefresh, boolean noMore) {

    }

    /**
     * Unlike the full order list, this callback is the last step: it updates the adapter and ends
     * the animation itself. An empty result clears the list and adds no header. Rows get kind 1.
     */
    @Override
    public void onGetOrderingListSuccess(List<Order> result) {
        sectionOrders.clear();
        if (result.size() > 0) {
            sectionOrders.add(new SectionOrder(true, "进行中"));
        }
        for (Order order : result) {
            sectionOrders.add(new SectionOrder(order, 1));
        }
        orderAdapter.setNewData(sectionOrders);
        finishRefreshLoad(smartRefreshLayout);
    }

    /**
     * A successful order action reloads the ongoing list.
     */
    @Override
    public void onOptionSuccess() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Failures of order actions are not shown to the user here.
     */
    @Override
    public void onOptionFailed(String msg) {

    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * Items are spaced by a transparent 8dp divider; the click handler reads the same list that
     * the adapter was given.
     */
    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext()).color(ContextCompat.getColor(getContext(), R.color.transparent)).sizeResId(R.dimen.dimen_8dp).build();
        recyclerView.addItemDecoration(dividerItemDecoration);
        orderAdapter = new SectionOrderAdapter(imageLoader, this, R.layout.item_section_order_layout, R.layout.item_section_order_title_layout, null);
        recyclerView.setAdapter(orderAdapter);
        // Rows whose order is null are ignored; otherwise the order's user is passed as a
        // Parcelable to the user center screen.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Order order = sectionOrders.get(position).getOrder();
            if (order == null) {
                return;
            }
            ARouter.getInstance()
                    .build("/mine/UserCenterActivity").withParcelable("user_key", order.getUser())
                    .navigation();
        });
    }

    /**
     * Same refresh setup as the full order list; the multi-purpose listener only records gesture
     * state for finishRefreshLoad.
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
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
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                setRefreshState(oldState, newState);
            }
        });
    }

    /**
     * Ends the refresh or load-more animation according to the recorded gesture; nothing happens
     * while refreshState is null.
     */
    private void finishRefreshLoad(RefreshLayout refreshLayout) {
        if (refreshState == RefreshState.PullUpToLoad) {
            refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Only transitions out of None are recorded, so the value names the gesture that began the
     * current load.
     */
    private void setRefreshState(RefreshState oldState, RefreshState newState) {
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }

    @Override
    public void toPay(Order order) {

    }

    @Override
    public void toAgain(Order order) {

    }

    @Override
    public void toConfirm(Order order) {

    }

    @Override
    public void userConfirmCancel(Order order) {

    }

    /**
     * Refusal sends status 2 and agreement sends 1; fast orders also send the detail id.
     */
    @Override
    public void refuseRefund(boolean isFast, String orderId, String fastDetailId) {
        if (isFast) {
            mPresenter.fastAgreeRefundFastDetail(orderId, fastDetailId, "2");
        } else {
            mPresenter.agreeRefundOrder(orderId, "2");
        }
    }

    @Override
    public void agreeRefund(boolean isFast, String orderId, String fastDetailId) {
        if (isFast) {
            mPresenter.fastAgreeRefundFastDetail(orderId, fastDetailId, "1");
        } else {
            mPresenter.agreeRefundOrder(orderId, "1");
        }
    }

    /**
     * Opens the refund screen with the seller as JSON and request code REFUND_ORDER, so a
     * successful return reloads.
     */
    @Override
    public void submitRefundOrder(boolean isFast,User user,String allMoney, String refundMoney,String orderId, String fastDetailId) {
        ARouter.getInstance().build("/mine/RefundOrderActivity")
                .withString("SUBMIT_REFUND_SELLER",new Gson().toJson(user))
                .withBoolean("SUBMIT_REFUND_ISFAST",isFast)
                .withString("SUBMIT_REFUND_ALLMONEY",allMoney)
                .withString("SUBMIT_REFUND_REFUNDMONEY",refundMoney)
                .withString("SUBMIT_REFUND_ORDERID", orderId)
                .withString("SUBMIT_REFUND_FASTDETAILID", fastDetailId)
                .navigation(getActivity(), REFUND_ORDER);
    }

    /**
     * The evaluation screen receives the ids under the refund extra keys.
     */
    @Override
    public void toEvaluate(String orderId, String fastDetailId) {
        ARouter.getInstance().build("/mine/EvaluateActivity")
                .withString("SUBMIT_REFUND_ORDERID", orderId)
                .withString("SUBMIT_REFUND_FASTDETAILID", fastDetailId)
                .navigation(getActivity(), EVALUATE_ORDER);
    }

    /**
     * Only the order id reaches the end calls.
     */
    @Override
    public void serviceEnd(boolean isFast, String orderId, String fastDetailId) {
        if (isFast) {
            mPresenter.fastBuyerEndOrder(orderId);
        } else {
            mPresenter.buyerEndOrder(orderId);
        }
    }

    /**
     * Takes no action in this fragment.
     */
    @Override
    public void serviceEnd2(String orderId, String fastDetailId) {

    }

    @Override
    public void buyerConfirmOrder(boolean isFast, String orderId, String fastDetailId) {
        if (isFast) {
            mPresenter.fastBuyerConfirmOrder(orderId);
        } else {
            mPresenter.buyerConfirmOrder(orderId);
        }
    }

    @Override
    public void sellerConfirmOrder(String orderId) {
        mPresenter.sellerConfirmOrder(orderId);
    }

    @Override
    public void sellerRefuseOrder(String orderId) {
        mPresenter.sellerRefuseOrder(orderId);
    }

    /**
     * Both failure callbacks only end the animation, without showing the message, and leave the
     * list as it was.
     */
    @Override
    public void onGetOrderListFailed(String msg) {
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onGetOrderingListFailed(String msg) {
        finishRefreshLoad(smartRefreshLayout);
    }
}
