/*
 * Single-choice grid of exchange amounts: each row shows its dictionary label. The row whose
 * adapter position equals currentPosition is drawn with the selected border and white text.
 * onItemCheck moves the selection and redraws only the affected rows.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeMoneyList;

/**
 * 钱包
 */

public class ChangeMoneyAdapter extends BaseQuickAdapter<ChangeMoneyList, BaseViewHolder> {
    /**
     * -1 means nothing is selected, so no row matches at first.
     */
    int currentPosition = -1;


    public ChangeMoneyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeMoneyList item) {

        helper.setText(R.id.tvMoney, item.getDictLabel());
        // The comparison uses getAdapterPosition, so positions passed to onItemCheck must be in
        // the same adapter coordinates.
        helper.setBackgroundRes(R.id.llChangeMoney, helper.getAdapterPosition() == currentPosition ? R.drawable.shape_input_select_board : R.drawable.shape_input_board);
        helper.setTextColor(R.id.tvMoney, Color.parseColor(helper.getAdapterPosition() == currentPosition ? "#ffffff" : "#7D7DFF"));
    }

    /**
     * Selecting row 3 after row 1 stores 3 and rebinds rows 1 and 3, so row 1 falls back to the
     * plain border and grey-blue text.
     */
    public void onItemCheck(int position) {
        int si = currentPosition;
        currentPosition = position;
        notifyItemChanged(si);
        notifyItemChanged(currentPosition);
    }


}
