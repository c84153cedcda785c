/*
 * Shows each exchange record as "转入N币", with the same amount negated and the change date.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeRecordList;

/**
 * 钱包  转换记录
 */

public class ChangeRecordAdapter extends BaseQuickAdapter<ChangeRecordList, BaseViewHolder> {


    public ChangeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChangeRecordList item) {

        // The amount is prefixed with a minus sign as a string, so a value of 50 reads "-50".
        helper.setText(R.id.tvMessage, new StringBuffer().append("转入").append(item.getChangeMoney()).append("币"))
                .setText(R.id.tvMoney, "-"+item.getChangeMoney())
                .setText(R.id.tvTime, item.getChangeDate());
    }

}
