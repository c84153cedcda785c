/*
 * Binds each Sign to a sign-in row: the day count in "签到第%s天", the award followed by "G", and a
 * signed or normal background chosen by isSign(). Both values go through %s, so they print in
 * their string form.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Sign;

/**
 * 签到
 */
public class SignAdapter extends BaseQuickAdapter<Sign, BaseViewHolder> {
    public SignAdapter( int layoutResId) {
        super(layoutResId);
    }



    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseViewHolder helper, Sign data) {


        helper.setText(R.id.tv_sign_desc, String.format("签到第%s天", data.getCount()))
                .setText(R.id.tv_sign_gold, String.format("%sG", data.getAward()))
                .setImageResource(R.id.iv_sign_desc, data.isSign() ? R.drawable.ic_sign_signed_background : R.drawable.ic_sign_normal_background);

    }


}
