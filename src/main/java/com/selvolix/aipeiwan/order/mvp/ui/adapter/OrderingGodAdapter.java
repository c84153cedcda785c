/*
 * Binds each God into a card: name, level, star rating, score, order count, price in whole coins,
 * and city plus distance. It also sets a VIP badge found by name through reflection, up to three
 * game tags, and the avatar. The image loader and label listener are given by the owner in the
 * constructor.
 */
package com.selvolix.aipeiwan.order.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.light.android.taggroup.TagGroup;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.RequstTag;
import com.selvolix.aipeiwan.order.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderingGodAdapter extends BaseQuickAdapter<God, BaseViewHolder> {

    /**
     * Supplied by the owner and used on every bind to load the avatar.
     */
    private ImageLoader mImageLoader;
    private RequestLabelListener mLabelListener;

    public OrderingGodAdapter(int layoutResId, ImageLoader imageLoader, RequestLabelListener labelListener) {
        super(layoutResId);
        mLabelListener = labelListener;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, final God item) {
        // The rating is orderNum times 0.1, so 35 orders show 3.5 stars. The price is cast to int
        // and truncated, so 12.9 becomes "12币/局". Distance is appended right after the city with
        // no separator, and a null distance leaves only the city.
        helper.setText(R.id.godName, item.getUserName())
                .setText(R.id.godLevel, String.format("Lv%s", item.getUser().getLevel()))
                .setRating(R.id.godStar, item.getOrderNum() * 0.1f)
                .setText(R.id.godStarDesc, String.format("评分：%s", item.getGodScore()))
                .setText(R.id.godServiceCount, String.format("接单：%s", item.getOrderNum()))
                .setText(R.id.godPrice, String.format("%s币/局", (int) item.getPrice()))
                .setText(R.id.godCity, item.getUser().getCity() + (item.getDistance() == null ? "" : item.getDistance()));
        ImageView vipView = helper.getView(R.id.godVip);
        // Levels below 1 hide the badge, and levels above 8 use vip8. Levels 1 to 8 use vipN, so
        // level 3 looks up the drawable named vip3.
        if (item.getUser().getVipLevel() < 1) {
            vipView.setVisibility(View.GONE);
        } else {
            if (item.getUser().getVipLevel() > 8) {
                vipView.setVisibility(View.VISIBLE);
                vipView.setImageResource(getResId("vip8", R.drawable.class));
            } else {
                vipView.setVisibility(View.VISIBLE);
                vipView.setImageResource(getResId("vip" + item.getUser().getVipLevel(), R.drawable.class));
            }
        }
        TagGroup tagGroup = helper.getView(R.id.godGameLabel);
        List<String> game = new ArrayList<>();
        List<String> section = new ArrayList<>();
        // Each tag's twoName is split on commas, all pieces are kept in order, and the first three
        // are shown. For example, "A,B" and "C,D" give A, B, C. A null or empty search list leaves
        // the tags empty.
        if (item.getSearchList() != null && item.getSearchList().size()>0) {
            List<String> newdata = new ArrayList<>();
            for (RequstTag tag:item.getSearchList()) {
                String label[] = tag.twoName.split(",");
                for (int i = 0; i < label.length; i++) {
                    game.add(label[i]);
                }
            }
            for(String str : game) {
                newdata.add(str);
            }
            int tagCount = newdata.size() <= 3 ? newdata.size() : 3;
            for (int i = 0; i < tagCount; i++) {
                section.add(newdata.get(i));
            }
        }
        // Always called, even with an empty list, so a recycled row drops the tags of the God it
        // showed before.
        tagGroup.setTags(section);

        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getUser().getAvatarpath())
                .imageView((ImageView) helper.getView(R.id.godHeader))
                .build());
    }

    /**
     * Forwards to the listener only when one was given and ids is non-empty.
     */
    private void requestLabeles(String ids, int position) {
        if (mLabelListener != null && !TextUtils.isEmpty(ids)) {
            mLabelListener.requestLabeles(ids, position);
        }
    }

    /**
     * Reads the static int field of that name from the given R class by reflection. It returns -1
     * when the lookup or the read throws, for example when no drawable has that name.
     */
    private int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Implemented by the owner to load labels for a row, given the label ids and the adapter
     * position.
     */
    public interface RequestLabelListener {
        void requestLabeles(String ids, int position);
    }
}
