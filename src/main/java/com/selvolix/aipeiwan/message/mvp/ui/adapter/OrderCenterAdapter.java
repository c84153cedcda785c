/*
 * Binds FastOrder rows in an order-grabbing list. Each row shows the game, the per-person price,
 * the requesting user, the appointment date and the head count, plus a button whose text and
 * enabled state follow the order's show status. A tap sends a request through the presenter only
 * when the order's status is "0", so the presenter must be set with setOrderCenterPresenter before
 * rows can be tapped. The request callback toasts the server message, redraws the tapped row's
 * button with showStatus2, passes the response to the presenter's root view and, on success, asks
 * the presenter to reload the list.
 */
package com.selvolix.aipeiwan.message.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.FastOrder;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.mvp.contract.OrderCenterContract;
import com.selvolix.aipeiwan.message.mvp.model.entity.GetOrderStatus;
import com.selvolix.aipeiwan.message.mvp.presenter.OrderCenterPresenter;

import java.util.List;

public class OrderCenterAdapter extends BaseQuickAdapter<FastOrder, BaseViewHolder> {

    /**
     * Supplies both the request call and the view and list reload used after it; it stays null
     * until the setter runs.
     */
    private OrderCenterPresenter presenter;

    public OrderCenterAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setOrderCenterPresenter(OrderCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, final FastOrder item) {
        holder.setText(R.id.gameName, item.getGod().getGameName());
        // The cast drops any fraction, so a price of 12.9 is shown as 12 followed by the
        // per-person unit.
        holder.setText(R.id.gamePrice, (int) (item.getOrder().getSinglePrice()) + "币/人");
        holder.setText(R.id.userName, "用户：" + item.getUser().getUserName());
        holder.setText(R.id.orderTime, "时间：" + item.getOrder().getAppointDate());
        holder.setText(R.id.orderPeople, item.getOrder().getPeopleNum() + "人");
        // The button is set on every bind so a recycled holder takes this order's state; a show
        // status outside "1" to "4" leaves whatever the holder last showed.
        showStatus(holder, item.getShowStatus(), "");
        holder.getView(R.id.requestOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gate reads the status field, not the show status that drew the button, so an
                // enabled button can still end in the toast below; TextUtils.equals also treats a
                // null status as not "0".
                if (TextUtils.equals(item.getStatus(), "0")) {
                    presenter.requestOrder(item, new OrderCenterContract.RequestView() {
                        @Override
                        public void showMessage(String message) {
                            ToastUtil.toastShortMessage(message);
                        }

                        @Override
                        public void onRequestSuccess(BaseResponse<GetOrderStatus> response) {
                            ToastUtil.toastLongMessage(response.getMessage());
                            // The button is redrawn in place from the server's show status before
                            // the list reloads, so the tapped row reacts at once. A failure may
                            // carry no status.
                            if (response.getData() != null) {
                                showStatus2(holder, String.valueOf(response.getData().getShowStatus()), response.getMessage());
                            }
                            presenter.getRootView().onRequestSuccess(response);
                            // A failed request keeps the current list, leaving the redrawn button
                            // as the only change on screen.
                            if (response.isSuccess()) {
                                presenter.loadList();
                            }
                        }
                    });
                } else {
                    ToastUtil.toastShortMessage("订单已被抢走或取消");
                }
            }
        });
    }

    /**
     * Updates the grab-order button from the order's show status.
     */
    private void showStatus(BaseViewHolder holder, String status, String message) {
        // Only "1" leaves the button tappable; "2" to "4" each set a fixed label and disable it.
        switch (status) {
            case "1":
                holder.setText(R.id.requestOrder, "抢单");
                holder.getView(R.id.requestOrder).setEnabled(true);
                break;
            case "2":
                holder.setText(R.id.requestOrder, "等待中...");
                holder.getView(R.id.requestOrder).setEnabled(false);
                break;
            case "3":
                holder.setText(R.id.requestOrder, "抢单成功");
                holder.getView(R.id.requestOrder).setEnabled(false);
                break;
            case "4":
                holder.setText(R.id.requestOrder, "抢单失败");
                holder.getView(R.id.requestOrder).setEnabled(false);
                break;
        }
    }

    /**
     * Uses the same codes as showStatus, but for "1" and "4" the button shows the server message
     * instead of fixed text, so a grab answered with 4 and a reason displays that reason on a
     * disabled button.
     */
    private void showStatus2(BaseViewHolder holder, String status, String message) {
        switch (status) {
            case "1":
                holder.setText(R.id.requestOrder, message);
                holder.getView(R.id.requestOrder).setEnabled(true);
                break;
            case "2":
                holder.setText(R.id.requestOrder, "等待中...");
                holder.getView(R.id.requestOrder).setEnabled(false);
                break;
            case "3":
                holder.setText(R.id.requestOrder, "抢单成功");
                holder.getView(R.id.requestOrder).setEnabled(false);
                break;
            case "4":
                holder.setText(R.id.requestOrder, message);
                holder.getView(R.id.requestOrder).setEnabled(false);
                break;
        }
    }


}
