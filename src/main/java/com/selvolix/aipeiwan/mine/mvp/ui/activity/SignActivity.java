/*
 * Shows the daily sign-in grid and signs the user in when any cell is tapped. Loading runs as a
 * chain: getSignSeries reports the streak into continuous, that callback then requests the award
 * list, and the award callback marks the first continuous entries as signed before handing the
 * list to the adapter. A successful sign-in starts the chain again, so the grid refreshes.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerSignComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.SignContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.CreateSign;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Sign;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SignSeries;
import com.selvolix.aipeiwan.mine.mvp.presenter.SignPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.SignAdapter;

import java.util.List;

/**
 * <p>描述：每日签到</p>
 */
public class SignActivity extends BaseAipeiwanActivity<SignPresenter> implements SignContract.View {

    /**
     * Filled by SignActivity_ViewBinding from R.id.recyclerView and must be bound before
     * initRecyclerView uses it.
     */
    RecyclerView mRecyclerView;
    private SignAdapter signAdapter;
    /**
     * Streak from the latest series response; it stays 0 until one arrives, so no entry is marked
     * before then.
     */
    private int continuous = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSignComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_game_layout;
    }

    private void initRecyclerView(){
        signAdapter = new SignAdapter(R.layout.item_sign_layout);
        // Four columns, so seven entries fill one row of 4 and one of 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext() , 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(signAdapter);
        // The position is ignored, so every cell sends the same sign-in request.
        signAdapter.setOnItemClickListener((adapter, view, position) -> {
            //签到
            mPresenter.createSign();
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        mPresenter.getSignSeries(); //显示已经签到的天数
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onGetSignAwardsSuccess(List<Sign> signList) {
        // With continuous 3, indices 0, 1 and 2 are marked signed and the rest keep their
        // delivered state.
        for (int i = 0;i<continuous;i++){
            signList.get(i).sign(true);
        }
        signAdapter.setNewData(signList);
    }

    @Override
    public void onGetSignAwardSuccess(String awardNum) {

    }

    @Override
    public void onGetSignSeriesSuccess(SignSeries signSeries) {
        SignSeries.SignBean sign = signSeries.getSign();
        // A response without a sign bean leaves the previous streak in place, and the awards are
        // still requested.
        if (sign!=null) {
            continuous = sign.getContinuous();
        }
        // Awards are requested only after continuous is updated, so the marking uses the fresh
        // streak.
        mPresenter.getSignAward();
    }

    @Override
    public void onCreateSignSuccess(CreateSign createSign) {
        ToastUtils.showShort("签到成功");
        mPresenter.getSignSeries();
    }

    @Override
    public void onLoadFailed(String error) {
        // Errors whose text contains "token" are not shown to the user.
        if (!error.contains("token")){
            ToastUtils.showShort(error);
        }
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

}
