/*
 * Binds blocked-user rows: each Black record's blocked User fills the name, level, VIP, evaluation
 * and avatar, with the time shown relative to now. The image loader is supplied by the caller and
 * is used for every avatar. Delete taps go to the adapter's child-click listener, which the owning
 * screen registers.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Black;

/**
 * Description : 黑名单
 */
public class BlackListAdapter extends BaseQuickAdapter<Black, BaseViewHolder> {

    private ImageLoader imageLoader;

    /**
     * The layout id is inflated for every row, and the loader must be non-null because each row
     * with a user calls it.
     */
    public BlackListAdapter(int layoutResId, ImageLoader imageLoader) {
        super(layoutResId);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, Black item) {
        // A row with no black user shows empty text and avatar, and its delete button is disabled.
        User user = item.getBlackUser();
        // This runs on every bind, so a recycled view always matches the current item's enabled
        // state.
        helper.getView(R.id.btnDelete).setEnabled(user != null);
        if (user != null) {
            helper.setText(R.id.user_name, user.getUserName())
                    .setText(R.id.user_level, String.format("Lv%s", user.getLevel()))
                    .setText(R.id.user_vip, String.format("VIP%s", user.getVipLevel()))
                    .setText(R.id.user_desc, user.getEvaluation())
                    .setText(R.id.time_show, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
            imageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(user.getAvatarpath())
                    .imageView((ImageView) helper.getView(R.id.user_icon))
                    .build());
            // The click is registered only for rows that have a user, so a disabled button on an
            // empty row never reaches the adapter's child-click callback.
            helper.addOnClickListener(R.id.btnDelete);
        } else {
            // Every field is cleared because the view may be recycled, and the previous user's
            // data would otherwise stay visible.
            helper.setText(R.id.user_name, "")
                    .setText(R.id.user_level, "")
                    .setText(R.id.user_vip, "")
                    .setText(R.id.user_desc, "")
                    .setText(R.id.time_show, "")
                    .setImageDrawable(R.id.user_icon, null);
        }
    }
}
