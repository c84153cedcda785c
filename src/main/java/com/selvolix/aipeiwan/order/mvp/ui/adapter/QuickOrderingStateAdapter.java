/*
 * Adapter that takes a layout and a data list but fills in nothing, because both convert and
 * onBindViewHolder have empty bodies. Rows show the layout as inflated.
 */
package com.selvolix.aipeiwan.order.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuickOrderingStateAdapter extends BaseQuickAdapter {

    public QuickOrderingStateAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
