/*
 * Single-choice recharge options: each row shows the item's drawable, and the row at
 * currentPosition gets the blue border. onItemCheck moves the selection and rebinds the old and
 * new rows.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Recharge;

public class RechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {
    /**
     * -1 means no option is selected yet.
     */
    int currentPosition = -1;


    public RechargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        helper.setImageDrawable(R.id.ivTag, item.getDrawable)
                .setBackgroundRes(R.id.recharge_layout, (helper.getAdapterPosition() == currentPosition) ? R.drawable.recharge_background_blue_border_all : R.drawable.recharge_background_border_all);
    }

    /**
     * Switching from row 0 to row 2 rebinds rows 0 and 2, so only they redraw with swapped
     * borders. The position must be in the adapter coordinates that convert compares against.
     */
    public void onItemCheck(int position) {
        int si = currentPosition;
        currentPosition = position;
        notifyItemChanged(si);
        notifyItemChanged(currentPosition);
    }

}
