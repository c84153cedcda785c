/*
 * Lists order-duration options and ticks the one whose time equals the stored expiry time. The
 * checkbox is for display only, and the selection is driven by expiryTime.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.OrderTime;

/**
 * 订单设置期限
 */



public class OrderTimeAdapter extends BaseQuickAdapter<OrderTime, BaseViewHolder> {
    private String expiryTime;
    public OrderTimeAdapter(int layoutResId) {
        super(layoutResId);
        // The initial selection is read from the "expiryTime" preference when the adapter is
        // constructed.
        this.expiryTime= SPUtils.getInstance().getString("expiryTime");
    }
    /**
     * This only updates the field. Rows keep their old tick until the caller triggers a rebind.
     */
    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderTime item) {
        SuperTextView superTextView= helper.getView(R.id.item_order_time_setting);
        superTextView.setLeftString(item.getShowTime());
        // The checkbox is not clickable, so a tap cannot change the tick without the adapter.
        superTextView.setCbClickable(false);
        // getTime must be non-null because equals is called on it. A null expiryTime just leaves
        // the row unticked.
        superTextView.setCbChecked(item.getTime().equals(expiryTime));

    }
}
