/*
 * Binds each Draw's coupon into a coupon card. It shows the used amount as a whole number, hides
 * the threshold line when there is none, and shows a validity line chosen by the coupon's validity
 * type.
 */
package com.selvolix.aipeiwan.order.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.order.R;
import com.selvolix.aipeiwan.order.mvp.model.entity.Coupon;
import com.selvolix.aipeiwan.order.mvp.model.entity.Draw;

public class SelectCouponAdapter extends BaseQuickAdapter<Draw, BaseViewHolder> {
    public SelectCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Draw item) {
        Coupon coupon = item.getCoupon() ;
        // A null or empty withAmount hides the threshold view. Its text is still set below, just
        // not shown.
        if(coupon.getWithAmount() == null || StringUtils.isEmpty(coupon.getWithAmount())){
            helper.getView(R.id.tvWithAmount).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tvWithAmount).setVisibility(View.VISIBLE);
        }
        // The used amount is parsed as a double and truncated, so "12.5" shows as "12". A
        // validType of "2" shows an expiry built from the draw's invalidDate. Any other type shows
        // the coupon's start and end times.
        helper.setText(R.id.tvUsedAmount, ""+ (int)Double.parseDouble(coupon.getUsedAmount()))
                .setText(R.id.tvWithAmount, mContext.getString(R.string.withAmount,coupon.getWithAmount()))
                .setText(R.id.tvValid, "2".equals(coupon.getValidType()) ? String.format("有效期至%s",item.getInvalidDate()) : String.format("%1s 至 %2s",coupon.getValidStartTime(),coupon.getValidEndTime()));
    }
}
