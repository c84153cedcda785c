/*
 * Binds income records (Cause) into rows showing the user, level, time, game, unit price, order
 * number, service fee and income, then loads the user's head portrait through the injected image
 * loader.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.Cause;

public class CauseAdapter extends BaseQuickAdapter<Cause, BaseViewHolder> {
    private ImageLoader mImageLoader;
    private  boolean isFans;
    public CauseAdapter(int layoutResId, ImageLoader imageLoader) {
        super(layoutResId);
        this.mImageLoader = imageLoader;
    }


    @Override
    protected void convert(BaseViewHolder helper, Cause item) {
        Cause user = item;
        // The fields are read directly from public Cause members and concatenated.
        helper.setText(R.id.tvName, user.userName).setText(R.id.tvLevel,
                String.format("Lv%s", user.level))
                .setText(R.id.tvTime,user.createTime)
                .setText(R.id.tvGameName, user.gameName)
                .setText(R.id.tvPrice, TextUtils.isEmpty(user.gameUnitPrice)?"0":user.gameUnitPrice + user.gameCompany)
                .setText(R.id.tvOrderNum, "订单号:" + user.orderNum)
                .setText(R.id.tvfwf, "服务费:" + user.serviceFee+"币")
                .setText(R.id.tvTotal, user.income+"币");
        // The portrait URL goes to the shared loader, which must have been passed non-null in the
        // constructor.
        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(user.userHeadPortrait)
                .imageView((ImageView) helper.getView(R.id.ivhead))
                .build());

    }
}
