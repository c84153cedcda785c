/*
 * Shows one GameTab per row as a checkable tag group of its second-level names, pre-checking names
 * that also appear in the list given to setSearcList. Each tag click toggles that name in the set
 * kept for the tab's oneName in the hosting QualificationInfoModfiyActivity's tagmap. The first
 * click in a group seeds that set with the pre-checked names.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTab;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTwoTab;
import com.selvolix.aipeiwan.core.mvp.model.entity.RequstTag;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.QualificationInfoModfiyActivity;
import com.selvolix.aipeiwan.order.CommonTagGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectTabAdapter extends BaseQuickAdapter<GameTab, BaseViewHolder> {

    private List<RequstTag> mRequstTag = new ArrayList<>();
    /**
     * Overwritten on every bind with that row's matches, so it holds only the matches of the last
     * bound row.
     */
    private List<String> select = new ArrayList<>();

    public SelectTabAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Keeps the reference, not a copy. null is accepted because convert checks for it, and rows
     * already bound are not refreshed by this call.
     */
    public void setSearcList(List<RequstTag> list){
        this.mRequstTag = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTab item) {
        helper.setText(R.id.tvTagFn,item.oneName+"(可多选)");
        CommonTagGroup tagGroup = helper.getView(R.id.game_label_group);
        tagGroup.setMode(CommonTagGroup.Mode.CHECKABLE);

        List<String> list = new ArrayList<>();
        for (GameTwoTab gameTwoTab:item.twoNameList) {
            list.add(gameTwoTab.twoName);
        }
        tagGroup.setTags(list);
        List<String> mSelect = new ArrayList<>();
        if (mRequstTag != null && mRequstTag.size()>0){
            for (RequstTag requstTag:mRequstTag){
                // Each twoName is comma-separated. Names from every RequstTag are pooled, so a
                // name listed under another oneName still checks a tag with the same text here.
                String[] str = requstTag.twoName.split(",");
                for (int i=0;i<str.length;i++){
                    mSelect.add(str[i]);
                }
            }
            select = findDuplicate(mSelect,list);

            // Index i matches in twoNameList and getTagViews because the tags were set from list,
            // which was built in twoNameList order.
            for (int i = 0;i<item.twoNameList.size();i++){
                for (String se : select){
                    if (item.twoNameList.get(i).twoName.equals(se)){
                        tagGroup.getTagViews().get(i).setChecked(true);
                    }
                }
            }
        }
        tagGroup.setOnTagClickListener(new CommonTagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                Log.w("lxl","ontagclick  "+tag);
                // mContext must be a QualificationInfoModfiyActivity, or the cast throws
                // ClassCastException.
                Set<String> set = ((QualificationInfoModfiyActivity) mContext).tagmap.get(item.oneName);
                // On the first click in a group, the set starts from the pre-checked names and the
                // clicked tag is toggled against it. The loop body runs once because of break, and
                // since every key is already in the set, its test reduces to whether the set holds
                // tag. Example: with A and B pre-checked, clicking A gives {B} and clicking C
                // gives {A, B, C}.
                if(set == null){
                    set = new HashSet<>();
                    List<String> duplicates = findDuplicate(mSelect,list);
                    if (duplicates.size()>0){
                         for(String sta : duplicates){
                        set.add(sta);
                    }
                    for(String key : duplicates){
                        if(tag.equals(key) || set.contains(tag)){
                            set.remove(tag);
                        }else {
                            set.add(tag);
                        }
                        break;
                    }
                    }else {
                        if(set.contains(tag)){
                            set.remove(tag);
                        }else {
                            set.add(tag);
                        }
                    }

                }else {
                    if(set.contains(tag)){
                        set.remove(tag);
                    }else {
                        set.add(tag);
                    }
                }

                ((QualificationInfoModfiyActivity) mContext).tagmap.put(item.oneName,set);
            }
        });
    }

    /**
     * Returns each name found in both lists once, in HashMap iteration order. Duplicates are
     * dropped first, so a value reaches 2 only when it is in both lists. For example, [a, a, b]
     * and [b, c] give a=1, b=2, c=1 and return [b].
     */
    private static List<String> findDuplicate(List<String> hadJoinList, List<String> nowJoinList) {
        List<String> duplicatedObjects = new ArrayList<String>();
        Map<String, Integer> map = new HashMap<>();
        List<String> first = new ArrayList<>(new HashSet<>(hadJoinList));
        List<String> second = new ArrayList<>(new HashSet<>(nowJoinList));
        for(String element : first ) {
            map.put( element, 1 );
        }

        for(String element : second ) {
            if (map.get(element) != null) {
                map.put(element, 2);
            } else {
                map.put(element, 1);
            }
        }
        for(Map.Entry<String, Integer> stringIntegerEntry : map.entrySet()) {
            if (stringIntegerEntry.getValue() == 2) {
                duplicatedObjects.add(stringIntegerEntry.getKey());
            }
        }
        return duplicatedObjects;
    }
}
