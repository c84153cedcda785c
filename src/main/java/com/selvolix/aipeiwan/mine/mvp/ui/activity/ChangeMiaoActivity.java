/*
 * Shows a grid of transfer amounts fetched from the server, lets the user pick one and sends it to
 * the presenter. initData builds a three-column grid and requests the amounts, and
 * onGetChangeMoneyComplete fills the grid. A row click marks that row and stores it in selected,
 * and confirm sends the stored row's dictValue. On success the message is shown and the screen
 * closes. On failure the message is only shown, so the pick stays in place for a retry.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerChangeMiaoComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.ChangeMiaoContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeMoneyBean;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeMoneyList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeRecordList;
import com.selvolix.aipeiwan.mine.mvp.presenter.ChangeMiaoPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.ChangeMoneyAdapter;

import java.util.List;

/**
 * 转入喵币: moves part of the income balance into coins. The user picks one of the amounts the
 * server offers (rvPrice); tvMiaoBi shows the pick, btn_confirm sends it and tvDate opens the
 * records of earlier transfers.
 */
public class ChangeMiaoActivity extends BaseAipeiwanActivity<ChangeMiaoPresenter> implements ChangeMiaoContract.View {

    TextView tvDate;
    TextView tvMiaoBi;
    TextView btn_confirm;
    ImageView ivBack;
    RecyclerView rvPrice;

    private ChangeMoneyAdapter changeMoneyAdapter;
    /** The amount picked, or null before a pick. */
    private ChangeMoneyList selected;

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangeMiaoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_miao;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        changeMoneyAdapter = new ChangeMoneyAdapter(R.layout.item_change_money);
        // Three amounts per row.
        rvPrice.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rvPrice.setAdapter(changeMoneyAdapter);
        changeMoneyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position goes to the adapter's onItemCheck before the row itself is read back
            // for its label.
            changeMoneyAdapter.onItemCheck(position);
            selected = changeMoneyAdapter.getItem(position);
            // The label is what the user sees; dictValue is what confirm sends.
            tvMiaoBi.setText(selected.getDictLabel());
        });
        // The grid stays empty until the presenter answers.
        mPresenter.getChangeMoney();
    }

    public void date(View view) {
        // This string must match the ARouter path of the records screen.
        ARouter.getInstance().build("/mine/ChangeRecordActivity").navigation();
    }

    public void confirm(View view) {
        // With no pick nothing is sent, and a toast asks the user to choose an amount.
        if (selected == null) {
            ToastUtils.showShort("请选择转入金额");
            return;
        }
        // Sends the picked row's dictValue, not its label.
        mPresenter.changeMoney(selected.getDictValue());
    }

    public void ivBack(View view) {
        finish();
    }

    @Override
    public void onGetChangeMoneyComplete(ChangeMoneyBean changeMoneyBean) {
        // Replaces the grid's rows with the list from the server.
        changeMoneyAdapter.setNewData(changeMoneyBean.getChangeMoneyList());
    }

    @Override
    public void onChangeMoneySuccess(String message) {
        ToastUtils.showShort(message);
        // Closes on success, returning to the previous screen.
        finish();
    }

    @Override
    public void onChangeMoneyFailed(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Left empty: this screen shows no records.
     */
    @Override
    public void onRecordListSuccess(List<ChangeRecordList> recordLists, boolean isRefresh, boolean isNoMore) {

    }

    @Override
    public void onRecordListFailed(String message) {

    }

    /**
     * Messages passed here are not shown on this screen.
     */
    @Override
    public void showMessage(String message) {

    }
}
