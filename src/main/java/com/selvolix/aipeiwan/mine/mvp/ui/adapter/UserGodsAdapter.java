/*
 * Binds a god's game offer: icon, tag labels, name, price and order count. When the item has no
 * label list yet, the row shows no tags and asks the RequestLabelListener given to the constructor
 * to fetch them. It passes the item's labelIds and the row's adapter position so the caller can
 * match the answer to the row.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.light.android.taggroup.TagGroup;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.mine.R;

public class UserGodsAdapter extends BaseQuickAdapter<God, BaseViewHolder> {
    private ImageLoader imageLoader;
    private RequestLabelListener labelListener;

    public UserGodsAdapter(int layoutResId, ImageLoader imageLoader, RequestLabelListener labelListener) {
        super(layoutResId);
        this.imageLoader = imageLoader;
        this.labelListener = labelListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, God item) {
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getHeadPhotopath())
                .imageView(helper.getView(R.id.game_icon)).build());
        TagGroup tageGroup = helper.getView(R.id.game_label_group);
        // A null label list is the only case that triggers a request. A non-null list, even an
        // empty one, is shown as it is.
        if (item.getLabelList() == null) {
            // Clearing first stops a recycled row from showing the previous item's labels while
            // the request is pending.
            tageGroup.setTags();
            requestLabeles(item.getLabelIds(), helper.getAdapterPosition());
        } else {
            tageGroup.setTags(item.getLabelList());
        }
        helper.setText(R.id.game_name, item.getGameName())
                .setText(R.id.game_price, String.format("%1s币/%2s", (int) item.getPrice(), item.getCompany()))
                .setText(R.id.game_oder_num, String.format("接单量:%s", item.getOrderNum()))
                .addOnClickListener(R.id.game_voice);
    }

    private void requestLabeles(String labes, int component) {
        // The request is skipped when there is no listener or the id string is null or empty, so
        // such rows simply stay without tags.
        if (labelListener != null && !TextUtils.isEmpty(labes)) {
            labelListener.requestLabeles(labes, component);
        }
    }

    public interface RequestLabelListener {
        void requestLabeles(String labes, int component);
    }

}
