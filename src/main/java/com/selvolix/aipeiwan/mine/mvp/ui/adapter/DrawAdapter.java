/*
 * Binds coupon draws: each Draw's Coupon supplies the used amount, an optional threshold line, and
 * a validity text that is either an expiry date or a start-to-end range.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Coupon;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Draw;

public class DrawAdapter extends BaseQuickAdapter<Draw, BaseViewHolder> {

    public DrawAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Draw item) {

        Log.w("lxl",new Gson().toJson(item));
        // The coupon must be non-null, because its getters are called without a check.
        Coupon couponEntity=item.getCoupon();
        // The threshold line is shown only when withAmount has text, and otherwise it is removed
        // from the layout.
        if(couponEntity.getWithAmount()!=null&&!StringUtils.isEmpty(couponEntity.getWithAmount())){
            helper.getView(R.id.tvWithAmount).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tvWithAmount).setVisibility(View.GONE);
        }
        // usedAmount must parse as a number. The int cast truncates it, so "12.9" shows "12".
        helper.setText(R.id.tvUsedAmount,""+(int)Double.parseDouble(couponEntity.getUsedAmount()))
                .setText(R.id.tvWithAmount,mContext.getString(R.string.withAmount,couponEntity.getWithAmount()))
                .setText(R.id.tvValid,"2".equals(couponEntity.getValidType()) ?String.format("有效期至%s", item.getInvalidDate()): String.format("%1s 至 %2s", couponEntity.getValidStartTime(),couponEntity.getValidEndTime()));


    }
}
