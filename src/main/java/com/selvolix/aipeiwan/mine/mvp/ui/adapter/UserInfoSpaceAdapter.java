/*
 * Shows one user space entry as an image in ivUserDynamic. Entries of type "2" load their video
 * cover with Glide directly. Every other type loads filePath through the app component's image
 * loader, with a camera placeholder.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfoSpace;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.EditUserCenterActivity;

public class UserInfoSpaceAdapter extends BaseQuickAdapter<UserInfoSpace, BaseViewHolder> {

    public UserInfoSpaceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoSpace item) {
        // The type is compared as the string "2", so a null type falls through to the image branch
        // without throwing.
        if ("2".equals(item.getType())) {
            // Video entry: show its cover image
            if (mContext instanceof EditUserCenterActivity) {
                Glide.with(mContext).load(item.getVideoCover()).into((ImageView) helper.getView(R.id.ivUserDynamic));
            }
        } else {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getFilePath())
                    .placeholder(R.drawable.ic_camera_gray)
                    .imageView(helper.getView(R.id.ivUserDynamic)).build());
        }
    }
}
