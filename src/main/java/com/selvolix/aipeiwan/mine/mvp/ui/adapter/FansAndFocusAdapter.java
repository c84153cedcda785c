/*
 * Adapter for fans and follow records that binds nothing, so each row shows its inflated layout
 * unchanged.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FansOrFocus;

/**
 * Description : 粉丝和关注列表
 */
public class FansAndFocusAdapter extends BaseQuickAdapter<FansOrFocus, BaseViewHolder> {

    public FansAndFocusAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansOrFocus item) {

    }
}
