/*
 * Binds each God into a card like OrderingGodAdapter, with three differences. It adds a radio
 * button whose icon follows the item's checked flag. The avatar opens the user center through
 * ARouter. When an item has no search list, labels are requested through the listener instead of
 * drawn. Check taps also go to the listener, which owns the checked state.
 */
package com.selvolix.aipeiwan.order.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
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

public class OrderingStateGodAdapter extends BaseQuickAdapter<God, BaseViewHolder> {

    private ImageLoader mImageLoader;
    private RequestLabelListener mLabelListener;
    /**
     * Fixed for the adapter's life. setGone in this adapter library shows the view when passed
     * true, so the radio is shown only when this is false.
     */
    private boolean isSystemType;

    public OrderingStateGodAdapter(int layoutResId, boolean isSystemType, ImageLoader imageLoader, RequestLabelListener labelListener) {
        super(layoutResId);
        mLabelListener = labelListener;
        this.mImageLoader = imageLoader;
        this.isSystemType = isSystemType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final God item) {
        helper.setGone(R.id.radioButton,!isSystemType)
                .setText(R.id.godName, item.getUserName())
                .setImageResource(R.id.radioButton,item.isChecked() ? R.drawable.evaluat_icon_sel : R.drawable.evaluat_icon_nor)
                .setText(R.id.godLevel, String.format("Lv%s", item.getUser().getLevel()))
                .setText(R.id.godStarDesc, String.format("评分：%s", item.getGodScore()))
                .setText(R.id.godServiceCount, String.format("接单：%s", item.getOrderNum()))
                .setText(R.id.godPrice, String.format("%s币/局", (int) item.getPrice()))
                .setText(R.id.godCity, item.getUser().getCity()
                        + (item.getDistance() != null && !StringUtils.isEmpty(item.getDistance()) ? item.getDistance():""));
        ImageView vipView = helper.getView(R.id.godVip);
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

        // The position is read when the click happens, not at bind time, so it still matches the
        // row if items moved since binding.
        helper.getView(R.id.radioButton).setOnClickListener(v->{
            checkchange(helper.getAdapterPosition());
        });

        helper.getView(R.id.godHeader).setOnClickListener(v->{
            // Opens the "/mine/UserCenterActivity" route with this item's user as a Parcelable
            // under "user_key".
            ARouter.getInstance()
                    .build("/mine/UserCenterActivity")
                    .withParcelable("user_key",item.getUser())
                    .navigation();
        });
        // A null search list clears the tags and asks the listener for labels by labelIds at this
        // row. A non-null but empty list takes the else branch and shows no tags without asking.
        if (item.getSearchList() == null) {
            ((TagGroup) helper.getView(R.id.godGameLabel)).setTags(new ArrayList<String>());
            requestLabeles(item.getLabelIds(), helper.getAdapterPosition());
        } else {
            List<String> game = new ArrayList<>();
            List<String> section = new ArrayList<>();
            List<String> newdata = new ArrayList<>();
            TagGroup tagGroup = helper.getView(R.id.godGameLabel);

            for (RequstTag tag:item.getSearchList()) {
                String label[] = tag.twoName.split(",");
                for (int i = 0; i < label.length; i++) {
                    game.add(label[i]);
                }
            }
            for(String str : game) {
                newdata.add(str);
            }
            // Caps the shown tags at three. Below that, game and newdata hold the same items, so
            // either size gives the same count.
            int tagCount = newdata.size() <= 3 ? game.size() : 3;
            for (int i = 0; i < tagCount; i++) {
                section.add(newdata.get(i));
            }
            tagGroup.setTags(section);
        }

        // The avatar comes from the God's headPhotopath, not from the user's avatar path.
        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getHeadPhotopath())
                .imageView((ImageView) helper.getView(R.id.godHeader))
                .build());
    }

    private void requestLabeles(String ids, int position) {
        if (mLabelListener != null && !TextUtils.isEmpty(ids)) {
            mLabelListener.requestLabeles(ids, position);
        }
    }

    /**
     * Passes the row position to the listener, if one was given.
     */
    private void checkchange(int position) {
        if (mLabelListener != null) {
            mLabelListener.checkchange(position);
        }
    }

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
     * Both callbacks carry the adapter position of the row they came from.
     */
    public interface RequestLabelListener {
        void requestLabeles(String ids, int position);
        void checkchange(int position);
    }
}
