/*
 * Shows the user's orders in one list, with an in-progress section above a paged completed
 * section, and turns row buttons into order actions. A pull-down refresh first asks the presenter
 * for ongoing orders. Their success callback rebuilds sectionOrders and then requests the first
 * completed page, whose callback appends it, hands the whole list to the adapter and ends the
 * refresh. Load-more fetches further completed pages into the same list. Action callbacks from the
 * adapter either call the presenter or open another screen for a result, and a successful action
 * or returned screen triggers autoRefresh to reload both sections.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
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
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment<MyOrderPresenter> implements MyOrderContract.View, OnRefreshLoadMoreListener, OrderOptionListener {

    /**
     * Request codes for screens opened for a result; onActivityResult compares against them to
     * decide whether to reload.
     */
    private final static int REFUND_ORDER = 1;
    private final static int EVALUATE_ORDER = 2;
    /**
     * Sent unchanged as the type argument of both list requests; nothing in this class assigns it
     * again.
     */
    private String type = "1";
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImageLoader imageLoader;
    private SectionOrderAdapter orderAdapter;
    /**
     * Backing list handed to the adapter. A refresh clears it in onGetOrderingListSuccess and
     * load-more only appends, so it holds headers and rows for every page fetched since the last
     * refresh.
     */
    private List<SectionOrder> sectionOrders = new ArrayList<>();
    /**
     * Kind of the last gesture recorded by setRefreshState; it stays null until the layout reports
     * one, and finishRefreshLoad reads it to end the matching animation.
     */
    private RefreshState refreshState;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;

    /**
     * Reloads the list when a refund or evaluation screen returns RESULT_OK with code 1 or 2. Any
     * other code or result is ignored, and the null check skips the reload when the views are not
     * bound.
     */
    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        if (j == Activity.RESULT_OK) {
            if (i == REFUND_ORDER) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
            } else if(i==EVALUATE_ORDER){
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
            }

        }
    }



    /**
     * Builds the module component with the app component and this view, which injects mPresenter,
     * then keeps the app image loader for the adapter created in initRecyclerView.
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
        return inflater.inflate(R.layout.fragment_myorder_layout, null);
    }

    /**
     * Order matters: listeners and the adapter must exist before autoRefresh starts the first
     * load, because its callbacks use orderAdapter and refreshState.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        initRecyclerView();
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Starts the two-step reload; the completed-orders request is issued only from
     * onGetOrderingListSuccess.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getOrderingList(type, true);
    }

    /**
     * Fetches the next page of completed orders; false marks it as not a refresh, so no section
     * header is added.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getOrderedList(false, type);
    }

    /**
     * Adds the completed-section title only on a refresh page that has orders, so an empty first
     * page gives no empty header. Rows get kind 2, while ongoing rows use kind 1. Example: a
     * refresh returning 3 ongoing and 2 completed orders ends with 7 entries: header, 3 rows,
     * header, 2 rows. noMore stops further load-more.
     */
    @Override
    public void onGetOrderListSuccess(List<Order> result, boolean isRefresh, boolean noMore) {
        if (isRefresh && result.size() > 0) {
            sectionOrders.add(new SectionOrder(true, "已完成"));
        }
        for (Order order : result) {
            sectionOrders.add(new SectionOrder(order, 2));
        }
        orderAdapter.setNewData(sectionOrders);
        smartRefreshLayout.setNoMoreData(noMore);
        finishRefreshLoad(smartRefreshLayout);
    }

    /**
     * First step of a refresh: clears the list and rebuilds the in-progress section, but does not
     * update the adapter. The display changes only after the completed page arrives, or not at all
     * if that request fails.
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
        mPresenter.getOrderedList(true, type);
    }

    /**
     * Any successful order action reloads both sections through the normal refresh path.
     */
    @Override
    public void onOptionSuccess() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onOptionFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * Items are spaced by a transparent 8dp divider.
     */
    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext()).color(ContextCompat.getColor(getContext(), R.color.transparent)).sizeResId(R.dimen.dimen_8dp).build();
        recyclerView.addItemDecoration(dividerItemDecoration);
        orderAdapter = new SectionOrderAdapter(imageLoader, this, R.layout.item_section_order_layout, R.layout.item_section_order_title_layout, null);
        recyclerView.setAdapter(orderAdapter);
        // Header rows are skipped; an order row opens the detail screen with its order serialized
        // to JSON by Gson and the order type key set to 1.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            SectionOrder sectionOrder = orderAdapter.getItem(position);
            if (sectionOrder != null) {
                if (!sectionOrder.isHeader) {
                    ARouter.getInstance().build("/mine/OrderDetailActivity").withString("order", new Gson().toJson(sectionOrder.getOrder())).withString("order_type_key", "1").navigation();
                }
            }
        });
    }

    /**
     * Load-more fires only on an explicit pull-up and not when the content is shorter than the
     * screen; the footer follows the content once no more data is set.
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The empty onRefresh and onLoadMore overrides leave loading to the fragment's own
        // listener; this one only records state changes.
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
     * Ends the animation for the recorded gesture kind; while refreshState is still null, neither
     * call runs.
     */
    private void finishRefreshLoad(RefreshLayout refreshLayout) {
        if (refreshState == RefreshState.PullUpToLoad) {
            refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Records only transitions that leave the idle None state, so the field keeps the kind of
     * gesture that started the current load until the next one begins.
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
     * Refusing passes status 2 and agreeing passes 1 to the same presenter calls; the fast path
     * also sends the detail id.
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
     * Logs each argument under tag lxl, then opens the refund screen with the seller serialized as
     * JSON. It uses request code REFUND_ORDER, so a RESULT_OK return triggers a reload.
     */
    @Override
    public void submitRefundOrder(boolean isFast,User user,String allMoney, String refundMoney,String orderId, String fastDetailId) {
        Log.w("lxl",""+isFast);
        Log.w("lxl",""+new Gson().toJson(user));
        Log.w("lxl",""+allMoney);
        Log.w("lxl",""+refundMoney);
        Log.w("lxl",""+orderId);
        Log.w("lxl",""+fastDetailId);
        ARouter.getInstance().build("/mine/RefundOrderActivity")
                .withBoolean("SUBMIT_REFUND_ISFAST",isFast)
                .withString("SUBMIT_REFUND_ALLMONEY",allMoney)
                .withString("SUBMIT_REFUND_SELLER",new Gson().toJson(user))
                .withString("SUBMIT_REFUND_REFUNDMONEY",refundMoney)
                .withString("SUBMIT_REFUND_ORDERID",orderId)
                .withString("SUBMIT_REFUND_FASTDETAILID", fastDetailId)
                .navigation(getActivity(), REFUND_ORDER);
    }

    /**
     * Reuses the refund extra keys for the order and detail ids; request code EVALUATE_ORDER
     * brings a reload on success.
     */
    @Override
    public void toEvaluate(String orderId, String fastDetailId) {
        ARouter.getInstance().build("/mine/EvaluateActivity")
                .withString("SUBMIT_REFUND_ORDERID", orderId)
                .withString("SUBMIT_REFUND_FASTDETAILID", fastDetailId)
                .navigation(getActivity(), EVALUATE_ORDER);
    }

    /**
     * Only the order id is forwarded; fastDetailId reaches neither end call.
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
     * Unlike serviceEnd, this single call sends both the order id and the detail id.
     */
    @Override
    public void serviceEnd2(String orderId, String fastDetailId) {
        mPresenter.buyerEndOrder2(orderId,fastDetailId);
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
     * Completed-page failure: shows the message and ends whichever animation matches the recorded
     * gesture, leaving the list and adapter unchanged.
     */
    @Override
    public void onGetOrderListFailed(String msg) {
        ToastUtils.showShort(msg);
        finishRefreshLoad(smartRefreshLayout);
    }
    /**
     * Ongoing-list failure always ends a refresh, since in this class that request is issued only
     * by onRefresh. The completed page is then not requested.
     */
    @Override
    public void onGetOrderingListFailed(String msg) {
        ToastUtils.showShort(msg);
        smartRefreshLayout.finishRefresh();
    }
}
