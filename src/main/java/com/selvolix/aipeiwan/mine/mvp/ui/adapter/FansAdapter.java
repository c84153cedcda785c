/*
 * Binds a user list that serves both the fans and the following views. The constructor flag
 * chooses which side of each FansOrFocus record is shown, and the passed image loader fills the
 * avatar.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FansOrFocus;

/**
 * Description : 粉丝和关注列表
 */
public class FansAdapter extends BaseQuickAdapter<FansOrFocus, BaseViewHolder> {

    private ImageLoader mImageLoader;
    /**
     * true shows the sub user of each relation and false shows the main user, fixed for the
     * adapter's lifetime.
     */
    private  boolean isFans;

    public FansAdapter(int layoutResId, boolean isFans, ImageLoader imageLoader) {
        super(layoutResId);
        this.isFans = isFans;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansOrFocus item) {
        User user =null;
        if(isFans){
            user =item.getSubUser();
        }else {
            user =item.getMainUser();
        }
        // When the chosen user is null, nothing is bound and the row's views are left as they
        // were.
        if (user != null) {
            // The VIP badge is shown only for a VIP level of 1 or more, so level 0 users get no
            // badge.
            helper.setVisible(R.id.godVip, user.getVipLevel() >= 1);
            helper.setText(R.id.godName, user.getUserName()).setText(R.id.godLevel, String.format("Lv%s", user.getLevel())).setText(R.id.godVip, String.format("VIP%s", user.getVipLevel())).setText(R.id.godDesc, user.getInterest());
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(user.getAvatarpath()).imageView((ImageView) helper.getView(R.id.godIcon)).build());
        }
    }
}
