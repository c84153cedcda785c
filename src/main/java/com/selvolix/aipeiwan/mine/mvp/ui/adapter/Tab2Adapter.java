/*
 * Shows each RequstTag as a title from oneName and a display-mode tag group built from its
 * comma-separated twoName.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.light.android.taggroup.TagGroup;
import com.selvolix.aipeiwan.core.mvp.model.entity.RequstTag;
import com.selvolix.aipeiwan.mine.R;

public class Tab2Adapter extends BaseQuickAdapter<RequstTag, BaseViewHolder> {
    public Tab2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RequstTag item) {
        // The title is oneName as it stands, with no suffix added.
        helper.setText(R.id.tvTagFn,item.oneName);
        TagGroup tagGroup = helper.getView(R.id.game_label_group);
        tagGroup.setMode(TagGroup.Mode.DISPLAY);
        // twoName is comma-separated, so "a,b" gives two tags. When it is null or empty, the
        // tags are cleared.
        if (!TextUtils.isEmpty(item.twoName)){
            tagGroup.setTags(item.twoName.split(","));
        } else {
            tagGroup.setTags(new String[0]);
        }

    }


}
