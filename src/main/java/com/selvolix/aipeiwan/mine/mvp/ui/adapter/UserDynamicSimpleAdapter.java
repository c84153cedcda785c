/*
 * Binds one dynamic entry to a row with a text line and an image. The text is always rewritten, so
 * a recycled row never keeps old content. The image view's visibility and loading depend on
 * whether the entry reports itself empty, and both branches load filePath through the app
 * component's image loader.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserDynamic;

public class UserDynamicSimpleAdapter extends BaseQuickAdapter<UserDynamic.FileListBean, BaseViewHolder> {

    public UserDynamicSimpleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDynamic.FileListBean item) {
        Log.w("lxl", "xxxxxxxxxx");
        // Empty content clears the text view.
        if (!StringUtils.isEmpty(item.getContent())) {
            Log.w("lxl", " if (!StringUtils.isEmpty(item.getContent()))");
            helper.setText(R.id.tvUserDynamic, item.getContent());
        } else {
            helper.setText(R.id.tvUserDynamic, "");
        }
        // setGone(id, true) makes the view visible, so an entry whose isEmpty() is true always
        // shows the image, using the camera drawable as a placeholder.
        if (item.isEmpty()) {
            Log.w("lxl", "item.isEmpty()");
            helper.setGone(R.id.ivUserDynamic, true);
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getFilePath())
                    .placeholder(R.drawable.ic_camera_gray)
                    .imageView(helper.getView(R.id.ivUserDynamic)).build());
        } else {
            Log.w("lxl", "item.getFilePath()" + item.getFilePath());
            // Here the image is shown only when filePath is non-empty, and it has no placeholder.
            helper.setGone(R.id.ivUserDynamic, !StringUtils.isEmpty(item.getFilePath()));
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getFilePath())
                    .imageView(helper.getView(R.id.ivUserDynamic)).build());
        }
    }
}
