/*
 * Shows the wallet screen: a two-size balance line, two more text values, and a button that opens
 * the recharge screen with the balance. initData copies three intent extras into the currency
 * fields and fills the views. Each onResume asks the presenter for user info, and
 * onUserInfoComplete then replaces currency and redraws the balance. The coupon, open-change and
 * cause callbacks of the view contract do nothing here.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.di.component.DaggerMyWalletComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.MyWalletContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.CauseResult;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyWalletPresenter;

import butterknife.BindView;
import butterknife.OnClick;

public class MyWalletActivity extends BaseAipeiwanActivity<MyWalletPresenter> implements MyWalletContract.View {

    /**
     * ARouter can set these three from the extras currency, currency1 and currency2, but initData
     * then overwrites them from the extras with the my_ prefix.
     */
    @Autowired
    double currency;
    @Autowired
    double currency1;
    @Autowired
    String currency2;
    @BindView(R2.id.my_wallet)
    TextView mMyWallet;
    @BindView(R2.id.btnPayIncome)
    TextView mBtnPayIncome;
    @BindView(R2.id.tvHyd)
    TextView tvHyd;
    @BindView(R2.id.tvjyz)
    TextView tvjyz;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter,
        // which onResume uses to request user info.
        DaggerMyWalletComponent //如找不到该类,请先编译一次项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing numeric extra becomes 0. A missing my_currency2 leaves currency2 null, and
        // setText with null shows an empty text.
        currency = getIntent().getDoubleExtra("my_currency",0);
        currency1 = getIntent().getDoubleExtra("my_currency1",0);
        currency2 = getIntent().getStringExtra("my_currency2");
        // String concatenation uses the default double format, so 12 arrives here as 12.0 and
        // shows as 12.0.
        tvHyd.setText(currency1 +"");
        tvjyz.setText(currency2);

        // Puts two lines into one TextView: the label at 16dp and the amount at 26dp, since true
        // marks the sizes as dp. For currency 35.5 the second line reads 35.5.
        SpanUtils.with(mMyWallet)
                .appendLine("账户(币)")
                .setFontSize(16, true)
                .appendLine(String.valueOf(currency))
                .setFontSize(26, true)
                .create();
    }




    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @OnClick(R2.id.btnPayIncome)
    public void onPayIncome(View view){
        // Sends the latest balance: read at startup, then updated by onUserInfoComplete.
        ARouter.getInstance().build("/mine/RechargeActivity")
                .withDouble("my_balance",currency)
                .navigation();
    }

    @Override
    public void onUserInfoComplete(UserInfo userInfo) {
        // Redraws the same two-line layout with the balance from the fetched user info, and
        // stores that balance in the currency field.
        currency = userInfo.getUser().getCurrency();
        SpanUtils.with(mMyWallet)
                .appendLine("账户(币)")
                .setFontSize(16, true)
                .appendLine(String.valueOf(currency))
                .setFontSize(26, true)
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, for example after the recharge screen
        // closes, so the balance refreshes through onUserInfoComplete.
        mPresenter.getuserinfo();
    }

    /**
     * The remaining contract callbacks are empty, so these results have no effect on this screen.
     */
    @Override
    public void onGetCouponListSuccess(int count) {

    }

    @Override
    public void onGetCouponListFailed(String code) {

    }

    @Override
    public void onGetIsOpenChangeSuccess(String isOpen) {

    }

    @Override
    public void onGetIsOpenChangeFailed() {

    }

    @Override
    public void onGetCauseListSuccess(CauseResult causeResult) {

    }

    @Override
    public void onGetCauseListFailed(String code) {

    }
}
