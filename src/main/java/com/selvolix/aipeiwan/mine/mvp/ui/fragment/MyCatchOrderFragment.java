/*
 * Shows the user's catch orders as one sectioned list: an in-progress section followed by a paged
 * finished section, with row actions sent to the presenter or to other screens. A refresh asks the
 * presenter for in-progress orders. Its success callback rebuilds the list and then requests the
 * first finished page, whose callback appends rows and ends the refresh. Load-more requests
 * further finished pages onto the same list. A state listener records whether the user pulled down
 * or up, so the shared finish helper stops the matching indicator.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import static android.app.Activity.RESULT_OK;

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
import com.coder.zzq.smartshow.dialog.EnsureDialog;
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
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.di.component.DaggerMyOrderComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.MyOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Order;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SectionOrder;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyOrderPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.SectionCatchOrderAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyCatchOrderFragment extends BaseFragment<MyOrderPresenter> implements MyOrderContract.View, OnRefreshLoadMoreListener, OrderOptionListener {
    /**
     * Request codes used when opening the refund and evaluate screens; onActivityResult compares
     * against them.
     */
    private static final int REFUND_ORDER = 1;
    private static final int EVALUATE_ORDER = 2;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.classicsHeader)
    ClassicsHeader classicsHeader;
    private SectionCatchOrderAdapter orderAdapter;
    /**
     * Order category sent with every list request to the presenter; fixed at "2", the same value
     * passed as order_type_key to the detail screen.
     */
    private String type = "2";
    /**
     * Backing list for the adapter, holding header rows and order rows together; it is cleared
     * only when the in-progress reload succeeds.
     */
    private List<SectionOrder> sectionOrders = new ArrayList<>();
    private ImageLoader imageLoader;
    /**
     * Last gesture recorded on leaving the idle state, pull-down or pull-up; null until the first
     * such transition and never reset afterwards.
     */
    private RefreshState refreshState;

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with one of the two request codes reloads; the null check covers a
        // result arriving while the views are not bound.
        if (resultCode == RESULT_OK) {
            if (requestCode == REFUND_ORDER || requestCode == EVALUATE_ORDER) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyOrderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Kept for the adapter built in initRecyclerView, which needs it to load images.
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myorder_layout, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Listeners and the adapter are set up before autoRefresh, because the refresh leads to
        // callbacks that use orderAdapter.
        initRefreshLayout();
        initRecyclerView();
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts the two-step chain; the finished list is requested only from
        // onGetOrderingListSuccess, so a failure here loads nothing else.
        mPresenter.getOrderingList(type, true);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false marks a following page, so the callback appends rows without a new header.
        mPresenter.getOrderedList(false, type);
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onGetOrderListSuccess(List<Order> response, boolean isFirstPage, boolean noMoreData) {
        // The finished header is added only on the first page and only if it has rows; e.g. a
        // first page of 3 orders adds 1 header plus 3 rows after the in-progress rows.
        if (isFirstPage && response.size() > 0) {
            sectionOrders.add(new SectionOrder(true, "已完成"));
        }
        for (Order order : response) {
            // Kind 2 marks finished orders; in-progress rows use kind 1.
            sectionOrders.add(new SectionOrder(order, 2));
        }
        // An empty page leaves the adapter untouched, but the no-more-data flag and the indicator
        // are still updated below.
        if (response.size() > 0) {
            orderAdapter.setNewData(sectionOrders);
        }
        smartRefreshLayout.setNoMoreData(noMoreData);
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onGetOrderListFailed(String message) {
        ToastUtils.showShort(message);
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onGetOrderingListSuccess(List<Order> response) {

        // Clearing and handing the emptied list to the adapter drops all earlier rows of both
        // sections before the new in-progress rows go in.
        sectionOrders.clear();
        orderAdapter.setNewData(sectionOrders);
        if (response.size() > 0) {
            sectionOrders.add(new SectionOrder(true, "进行中"));
        }
        for (Order order : response) {
            sectionOrders.add(new SectionOrder(order, 1));
        }
        if (response.size() > 0) {
            orderAdapter.setNewData(sectionOrders);
        }

        // The refresh is not finished here; it ends when the first finished page succeeds or
        // fails.
        mPresenter.getOrderedList(true, type);
    }

    @Override
    public void onOptionSuccess() {
        // Any successful action reloads both sections; the null check covers a callback after the
        // views are unbound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void onOptionFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onGetOrderingListFailed(String message) {
        ToastUtils.showShort(message);
        // Only the refresh indicator is stopped, because this callback belongs to the pull-down
        // chain started in onRefresh.
        smartRefreshLayout.finishRefresh();
    }

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(getContext()).
                color(ContextCompat.getColor(getContext(), R.color.transparent)).
                sizeResId(R.dimen.dimen_8dp).build();
        recyclerView.addItemDecoration(build);
        // The adapter receives this fragment as its option listener, so row buttons call the
        // OrderOptionListener methods below; it starts with no data.
        orderAdapter = new SectionCatchOrderAdapter(imageLoader, this, R.layout.item_section_order_layout, R.layout.item_section_order_title_layout, null);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            SectionOrder item = orderAdapter.getItem(position);
            // Header rows carry no order, so they are ignored, as are missing items.
            if (item == null) return;
            if (item.isHeader) return;
            // The detail screen gets the order as Gson JSON plus its first fast detail, or null
            // when that list is null or empty.
            ARouter.getInstance().build("/mine/OrderDetailActivity")
                    .withString("order", new Gson().toJson(item.getOrder()))
                    .withString("order_type_key", "2")
                    .withParcelable("fast_order", item.getOrder().getFastDetailList() != null && item.getOrder().getFastDetailList().size() > 0 ?
                            item.getOrder().getFastDetailList().get(0) : null)
                    .navigation();
        });


    }

    private void initRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true);
        // Load-more needs an explicit pull-up and does not trigger while the list is shorter than
        // the screen.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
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

    /**
     * If refreshState matches neither gesture, for example while it is still null, no indicator is
     * finished here.
     */
    private void finishRefreshLoad(RefreshLayout refreshLayout) {

        if (refreshState == RefreshState.PullUpToLoad) {
            refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            refreshLayout.finishRefresh();
        }
    }

    private void setRefreshState(RefreshState formerState, RefreshState latteState) {

        // Only transitions out of None are recorded, so the intermediate states of a drag do not
        // overwrite the gesture.
        if (formerState == RefreshState.None && latteState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (formerState == RefreshState.None && latteState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }


    @Override
    public void toPay(Order order) {

    }

    @Override
    public void refuseRefund(boolean isFastCatch, String orderId, String detailId) {
        // Refusing and agreeing call the same presenter methods, with "2" for refusal and "1" for
        // agreement; e.g. agreeRefund(true, o, d) calls fastAgreeRefundFastDetail(o, d, "1"). Only
        // fast orders pass the detail id.
        if (isFastCatch) {
            mPresenter.fastAgreeRefundFastDetail(orderId, detailId, "2");
        } else {
            mPresenter.agreeRefundOrder(orderId, "2");
        }
    }

    @Override
    public void agreeRefund(boolean isFastCatch, String orderId, String detailId) {
        if (isFastCatch) {
            mPresenter.fastAgreeRefundFastDetail(orderId, detailId, "1");
        } else {
            mPresenter.agreeRefundOrder(orderId, "1");
        }
    }

    @Override
    public void submitRefundOrder(boolean isFastCatch, User user, String allMoney, String refundMoney, String orderId, String fastDetailId) {
        Log.w("lxl", isFastCatch + "");
        Log.w("lxl", "" + new Gson().toJson(user));
        Log.w("lxl", allMoney + "");
        Log.w("lxl", refundMoney + "");
        Log.w("lxl", orderId + "");
        Log.w("lxl", fastDetailId + "");
        // Opens the refund screen with the arguments and the seller as Gson JSON, using request
        // code REFUND_ORDER, which onActivityResult checks.
        ARouter.getInstance().build("/mine/RefundOrderActivity")
                .withBoolean("SUBMIT_REFUND_ISFAST", isFastCatch)
                .withString("SUBMIT_REFUND_ALLMONEY", allMoney)
                .withString("SUBMIT_REFUND_SELLER", new Gson().toJson(user))
                .withString("SUBMIT_REFUND_REFUNDMONEY", refundMoney)
                .withString("SUBMIT_REFUND_ORDERID", orderId)
                .withString("SUBMIT_REFUND_FASTDETAILID", fastDetailId)
                .navigation(getActivity(), REFUND_ORDER);
    }

    @Override
    public void toEvaluate(String orderId, String detailId) {
        // Reuses the refund extra keys for the order and detail ids; EVALUATE_ORDER is the request
        // code onActivityResult checks.
        ARouter.getInstance().build("/mine/EvaluateActivity")
                .withString("SUBMIT_REFUND_ORDERID", orderId)
                .withString("SUBMIT_REFUND_FASTDETAILID", detailId)
                .navigation(getActivity(), EVALUATE_ORDER);
    }

    @Override
    public void serviceEnd(boolean isFastCatch, String orderId, String detailId) {
        // Fast and normal orders use separate presenter calls, and both send only the order id;
        // detailId is not used.
        if (isFastCatch) {
            mPresenter.fastBuyerEndOrder(orderId);
        } else {
            mPresenter.buyerEndOrder(orderId);
        }
    }

    @Override
    public void userConfirmCancel(Order order) {

    }

    @Override
    public void buyerConfirmOrder(boolean isFastCatch, String orderId, String detailId) {
        if (isFastCatch) {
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
        // The seller must confirm in a dialog before the refusal is sent; cancelling sends nothing
        // to the presenter.
        new EnsureDialog().message("取消订单会扣信誉分，信誉分过低影响个人接单排名、限制接单、限制提现等，确定要取消订单吗")
                .cancelBtn("取消", ContextCompat.getColor(mContext, R.color.textGray33))
                .confirmBtn("确认", ContextCompat.getColor(mContext, R.color.blue), (dialog, which, data) -> {
                    dialog.dismiss();
                    mPresenter.sellerRefuseOrder(orderId);
                }).showInActivity(getActivity());
    }

    @Override
    public void serviceEnd2(String orderId, String detailId) {

    }

    @Override
    public void toConfirm(Order order) {

    }

    @Override
    public void toAgain(Order order) {

    }


}
