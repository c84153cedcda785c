/*
 * Binds one visit record to a row showing the visiting user's name, level, VIP badge, evaluation,
 * avatar and the time of the visit. Everything comes from the record's visitUser, and a record
 * without one leaves the row unbound.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecord;

public class VisitAndFootRecordAdapter extends BaseQuickAdapter<VisitAndFootRecord, BaseViewHolder> {
    /**
     * The loader is supplied by the caller and used for the avatar on every bind.
     */
    private ImageLoader imageLoader;

    public VisitAndFootRecordAdapter(int layoutResId, ImageLoader imageLoader) {
        super(layoutResId);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitAndFootRecord item) {
        User visitUser = item.getVisitUser();
        if (visitUser!= null) {
            // The badge is visible for VIP level 1 and above; level 0 hides it, though its text is
            // still set to "VIP0".
            helper.setVisible(R.id.user_vip, visitUser.getVipLevel() >= 1);
         helper.setText(R.id.user_name, visitUser.getUserName())
                .setText(R.id.user_level,String.format("Lv%s", visitUser.getLevel()))
                .setText(R.id.user_vip,String.format("VIP%s", visitUser.getVipLevel()))
                .setText(R.id.user_desc, visitUser.getEvaluation())
                .setText(R.id.time_show, TimeUtils.getFriendlyTimeSpanByNow(item.getVisitDate()));
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(visitUser.getAvatarpath())
                .imageView(helper.getView(R.id.user_icon)).build());
        }
    }
}
