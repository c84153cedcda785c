/*
 * Shows the images picked for a new post. An item whose picture type is the "AddPlaceHolder"
 * marker shows a camera icon as the add slot, and every other item loads its cut path through the
 * app-wide image loader.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvolix.aipeiwan.mine.R;

public class PublicDynamicImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public PublicDynamicImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        String pictueType = item.getPictureType();
        // The marker is compared against the type string, so a real media item cannot match unless
        // its type is literally that value.
        if ("AddPlaceHolder".equals(pictueType)) {
            helper.setImageResource(R.id.publicImage, R.drawable.ic_camera_gray);
        } else {
            // The loader comes from the app component on every bind rather than being injected,
            // and the placeholder drawable covers the slot while loading.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(item.getCutPath())
                            .placeholder(R.drawable.image_placeholder)
                            .imageView((ImageView) helper.getView(R.id.publicImage))
                            .build());
        }
    }
}
