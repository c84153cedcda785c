/*
 * Binds each Ques row by putting its question text into the tvTag view. A tap on that view is
 * forwarded, with the tapped Ques, to the listener given to setOnItemClickListener.
 */
package com.m7.imkfsdk.chat.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m7.imkfsdk.R;
import com.m7.imkfsdk.chat.model.Ques;

import java.util.List;

public class QuesAdapter extends BaseQuickAdapter<Ques, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public QuesAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Ques item) {

        holder.setText(R.id.tvTag, item.question);
        holder.getView(R.id.tvTag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly on each tap, so set it before any row can be
                // tapped.
                onItemClickListener.onItemClick(v, item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Ques item);
    }
}
