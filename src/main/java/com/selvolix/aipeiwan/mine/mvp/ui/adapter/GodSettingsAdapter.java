/*
 * Binds the games a player offers, with each row showing the skill photo, up to three tags, the
 * name, the price and an open-order switch. User actions are routed to a RequestLabelListener
 * given by the owner. Switch changes report the god id, game id and new state. A tap on the row
 * root reports its adapter position, and the voice button goes through the adapter's child-click
 * listener.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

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
import com.selvolix.aipeiwan.mine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 游戏设置列表
 */
public class GodSettingsAdapter extends BaseQuickAdapter<God, BaseViewHolder> {

    private RequestLabelListener labelListener;
    private ImageLoader imageLoader;

    /**
     * The listener may be null, and each callback checks for that before use.
     */
    public GodSettingsAdapter(int layoutResId, ImageLoader imageLoader, RequestLabelListener labelListener) {
        super(layoutResId);
        this.imageLoader = imageLoader;
        this.labelListener = labelListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, God item) {

        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getSkillPhotopath())
                .imageView((ImageView) helper.getView(R.id.game_icon))
                .build());
        TagGroup mTagGroup = helper.getView(R.id.game_label_group);
        List<String> lists=new ArrayList<>();
        List<String> labels =new ArrayList<>();
        // setTags runs only when the search list has entries, so rows without tags leave the group
        // as it was.
        if(item.getSearchList()!=null&&item.getSearchList().size()>0){
            List<String> datas=new ArrayList<>();
            for(RequstTag tag:item.getSearchList()){
                // Each tag's twoName is split on commas and flattened into one list. Tags "a,b"
                // and "c,d" give [a,b,c,d].
                String[] radomStrs = tag.twoName.split(",");
                for (int i = 0; i<radomStrs.length;i++) {
                    lists.add(radomStrs[i]);
                }
            }
            for(String str:lists){
                datas.add(str);
            }
            // Only the first three entries are kept, so [a,b,c,d] shows a, b and c, while a
            // two-entry list shows both.
            int max=datas.size()<=3?datas.size():3;
            for (int i = 0; i<max;i++) {
                labels.add(datas.get(i));
            }
            mTagGroup.setTags(labels);
        }

        helper
                .setText(R.id.game_name, item.getGameName())
                .setOnCheckedChangeListener(R.id.game_open_order, null)
                .setChecked(R.id.game_open_order, item.getIsOpenOrder() == 1)
                .setOnCheckedChangeListener(R.id.game_open_order, (buttonView, isChecked) -> {
                    if (labelListener != null) {
                        labelListener.onCheckedChanged(item.getGodId(), item.getGameId(), isChecked);
                    }
                })
                .setText(R.id.game_price,String.format("%1$s币/%2$s",(int)item.getPrice(),item.getCompany()))
                .addOnClickListener(R.id.game_voice).setOnClickListener(R.id.rlRoot, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (labelListener != null){
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items move.
                    labelListener.onclick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Forwards a label request only when a listener is set and the game type is non-empty.
     */
    private void requestLabeles(String gameType, int position) {
        //请求游戏标签
        if (labelListener != null && !TextUtils.isEmpty(gameType)) {
            labelListener.requestLabeles(gameType, position);
        }
    }

    /**
     * Callbacks the owning screen implements: label loading per game type, open-order toggles, and
     * row taps.
     */
    public interface RequestLabelListener {
        void requestLabeles(String gameType, int position);

        void onCheckedChanged(int goodId, String gameId, boolean isChecked);

        void onclick(int position);
    }
}
