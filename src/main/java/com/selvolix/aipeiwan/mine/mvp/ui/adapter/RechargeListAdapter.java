/*
 * Renders each recharge record as one multi-line styled text: the user and time, the paid amount,
 * and the order id.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeHistory;

/**
 * Description : 充值列表
 */
public class RechargeListAdapter extends BaseQuickAdapter<RechargeHistory, BaseViewHolder> {

    public RechargeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeHistory item) {
        // SpanUtils builds the text and applies it to the TextView on create(). appendLine ends
        // the first two parts with line breaks, so the order id sits alone on the third line.
        SpanUtils.with((TextView) helper.getView(R.id.recharge_history_name))
                .appendLine(String.format("%1s于%2s", item.getUsername(), item.getCreateTime()))
                .appendLine(String.format("充值金额: ¥%s", String.valueOf(item.getRealAmount())))
                .append(String.format("订单ID：%s", item.getOutTradeNo()))
                .create();
    }
}
