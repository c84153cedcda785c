/*
 * Fills each game category row with its sub-tab names as checkable tags, and records the user's
 * tag clicks. Each click toggles the tag inside the hosting QualificationInfoActivity's tagmap,
 * under the row's oneName, so the selection lives in the activity rather than in the adapter. The
 * click handler casts mContext, so this adapter only works when that activity hosts it.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.light.android.taggroup.TagGroup;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTab;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTwoTab;
import com.selvolix.aipeiwan.core.mvp.model.entity.RequstTag;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.QualificationInfoActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabAdapter extends BaseQuickAdapter<GameTab, BaseViewHolder> {

    private List<RequstTag> mRequstTag = new ArrayList<>();

    public TabAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSearcList(List<RequstTag> list) {
        mRequstTag = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTab item) {
        // The header is the category name plus a fixed suffix telling the user several tags may be
        // picked.
        helper.setText(R.id.tvTagFn, item.oneName + "(可多选)");
        TagGroup tageGroup = helper.getView(R.id.game_label_group);
        tageGroup.setMode(TagGroup.Mode.CHECKABLE);
        List<String> list = new ArrayList<>();
        // Tags are built in twoNameList order, so a tag's text is its twoName.
        for (GameTwoTab gameTwoTab : item.twoNameList) {
            list.add(gameTwoTab.twoName);
        }
        tageGroup.setTags(list);
        // The listener is replaced on each bind, so a recycled row always writes under the
        // category it currently shows.
        tageGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                Log.w("lxl", "ontagclick  " + tag);
                // Toggle the tag in the activity's selection for this category
                Set<String> strings = ((QualificationInfoActivity) mContext).tagmap.get(item.oneName);
                // A missing or empty set is replaced by a new set holding just this tag. For
                // example, {"A"} clicked on "A" stores an empty set, and the next click on "A"
                // stores a fresh {"A"}.
                if (strings == null || strings.isEmpty()) {
                    strings = new HashSet<>();
                    strings.add(tag);
                } else {
                    if (strings.contains(tag)) {
                        strings.remove(tag);
                    } else {
                        strings.add(tag);
                    }
                }
                ((QualificationInfoActivity) mContext).tagmap.put(item.oneName, strings);
            }
        });
    }
}
