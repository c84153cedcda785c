/*
 * Shows the user's income screen: this month's earnings and balance, a list of income records for
 * the current month, and a transfer-in row whose visibility the server decides. initData fires
 * three presenter requests whose callbacks each fill their own part of the screen, so they may
 * arrive in any order. Picking a year and month in the date picker opens MyShouRuActivity2 for
 * that month, and the transfer button opens ChangeMiaoActivity.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.util.TimeUtils;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerMyWalletComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.MyWalletContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.CauseResult;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyWalletPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.CauseAdapter;
import com.selvolix.aipeiwan.mine.video.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Calendar;
import java.util.Date;

public class MyShouRuActivity extends BaseAipeiwanActivity<MyWalletPresenter> implements MyWalletContract.View {
    /**
     * Column flags for the time picker in the order year, month, day, hour, minute, second, so
     * only year and month can be picked.
     */
    private boolean[] show = {true, true, false, false, false, false};
    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;

    ClassicsHeader classicsHeader;

    ImageView ivDate;
    ImageView ivBack;

    /**
     * Row holding the transfer-in button; shown only when the server reports "1".
     */
    LinearLayout llzr;

    TextView mMyWallet;
    TextView my_yue;
    TextView btnzr;

    TextView mBtnPayIncome;

    /**
     * MyShouRuActivity$$ARouter$$Autowired fills these from "currency", "currency1" and
     * "currency2", while initData assigns them from the "my_" prefixed keys, so whichever runs
     * last decides the values.
     */
    double currency;
    double currency1;

    String currency2;

    private CauseAdapter drawAdapter;

    private ImageLoader mImageLoader;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyWalletComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        // Stored so initRecyclerView can pass it to CauseAdapter.
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_shouru_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        currency = getIntent().getDoubleExtra("my_currency", 0.0);
        currency1 = getIntent().getDoubleExtra("my_currency1", 0.0);
        currency2 = getIntent().getStringExtra("my_currency2");
        mPresenter.getuserinfo();
        mPresenter.getisOpenChange();
        // The adapter is created before getCause is requested so the callback has a list to fill.
        initRecyclerView();
        initRefreshLayout();
        // Records start at the current month from TimeUtils.getNowYM; other months are shown in
        // MyShouRuActivity2.
        mPresenter.getCause(TimeUtils.getNowYM());
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // A 1dp transparent divider only spaces the rows.
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(), R.color.transparent))
                .sizeResId(R.dimen.dimen_1dp)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        drawAdapter = new CauseAdapter(R.layout.item_cause_layout, mImageLoader);
        recyclerView.setAdapter(drawAdapter);
    }

    private void initRefreshLayout() {
        // Refresh and load-more are off; the records change only if getCause is called again.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    /**
     * Shows a long toast and starts no payout; the View parameter matches the signature Android
     * needs for a layout click handler.
     */
    public void onPayIncome(View view) {
        ToastUtil.longShow(this, "请关注喵喵陪练公众号提现");
    }

    public void ivDate(View view) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted by TimeUtils.getYM and passed as the "date" extra,
                // which MyShouRuActivity2 uses both as its title and as its query.
                ARouter
                        .getInstance()
                        .build("/mine/MyShouRuActivity2")
                        .withString("date",TimeUtils.getYM(date))


                        .navigation();
            }
        })

                .setType(show)
                .build();
        // The picker opens on the current date.
        Calendar instance = Calendar.getInstance();
        pvTime.setDate(instance);


        pvTime.show();
    }

    public void ivBack(View view) {
        finish();
    }

    public void btnZhuanRu(View view) {

        ARouter.getInstance().build("/mine/ChangeMiaoActivity")
                .navigation();

    }

    @Override
    public void onUserInfoComplete(UserInfo result) {
        // Each block is a 16dp label line above a 26dp value line; the true flag in setFontSize
        // means the size is in dp.
        SpanUtils.with(mMyWallet)
                .appendLine("本月收益").setFontSize(16, true)
                .appendLine(String.valueOf(result.getIncomeThisMonth())).setFontSize(26, true)
                .create();
        SpanUtils.with(my_yue)
                .appendLine("余额").setFontSize(16, true)
                .appendLine(String.valueOf(result.getUser().getBalance())).setFontSize(26, true)
                .create();
    }

    @Override
    public void onGetCauseListSuccess(CauseResult result) {
        drawAdapter.setNewData(result.rows);
    }

    @Override
    public void onGetIsOpenChangeSuccess(String result) {
        // Only the exact string "1" shows the row; any other value, null included, hides it, as
        // does a failed request.
        if ("1".equals(result)) {
            llzr.setVisibility(View.VISIBLE);
        } else {
            llzr.setVisibility(View.GONE);
        }


    }

    @Override
    public void onGetIsOpenChangeFailed() {
        llzr.setVisibility(View.GONE);
    }


    @Override
    public void showMessage(String message) {

    }


    @Override
    public void onGetCouponListSuccess(int result) {

    }

    /**
     * A failed record request leaves the list as it was.
     */
    @Override
    public void onGetCauseListFailed(String message) {

    }

    @Override
    public void onGetCouponListFailed(String message) {

    }
}
