/*
 * Collects a star rating and optional text for an order and sends them to the presenter. The order
 * id and an optional quick-order detail id come in as intent extras. The rating listener keeps the
 * latest whole-star score, which the submit button reads when it calls the presenter. The submit
 * button uses the quick-order request when a detail id is present and the normal order request
 * otherwise. When the presenter reports success, the activity returns RESULT_OK and closes. On
 * failure it shows the presenter's message as a toast.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerEvaluateOrderComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.EvaluateOrderContract;
import com.selvolix.aipeiwan.mine.mvp.presenter.EvaluateOrderPresenter;

/**
 * 订单评价
 */

public class EvaluateOrderActivity extends BaseAipeiwanActivity<EvaluateOrderPresenter> implements EvaluateOrderContract.View, RatingBar.OnRatingBarChangeListener {

    RatingBar ratingBar;
    EditText mEtContent;
    TextView mBtnSubmit;
    /**
     * Holds the score that is sent. It stays 5 until the rating bar reports a change, so
     * submitting without touching the bar sends "5".
     */
    private int fraction = 5;
    private String orderId;
    //----------------------快速下单入参
    private boolean isFast;
    /**
     * Holds the quick-order detail id. When this is empty, isFast stays false.
     */
    private String fastDetailId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component for this activity and injects it, which fills the inherited
        // mPresenter. onBtnClick depends on that field.
        DaggerEvaluateOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_evaluate_order_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Both keys are read even for normal orders, and a missing extra yields null.
            orderId = intent.getStringExtra("SUBMIT_REFUND_ORDERID");
            fastDetailId = intent.getStringExtra("SUBMIT_REFUND_FASTDETAILID");
            // StringUtils.isEmpty treats null and "" the same way, so the quick path is chosen
            // only when the detail id has at least one character.
            isFast = !StringUtils.isEmpty(fastDetailId);
        }
        // Registers the listener here, after the view fields are bound, so that ratingBar is
        // non-null.
        ratingBar.setOnRatingBarChangeListener(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onEvaluateOrderSuccess() {
        // Lets the launching screen see that the evaluation went through, for example so it can
        // refresh its order list.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onEvaluateOrderFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    public void onBtnClick(View view) {
        CharSequence charSequence = mEtContent.getText();
        // Replaces null or empty text with "" so that toString below never sees null. The
        // presenter always receives a string, possibly an empty one.
        if (StringUtils.isEmpty(charSequence)) {
            charSequence = "";
        }
        if (isFast){
            mPresenter.evaluateFastDetail(orderId, fastDetailId, String.valueOf(fraction), charSequence.toString());
        }else{
            mPresenter.evaluateOrder(orderId, String.valueOf(fraction), charSequence.toString());
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates toward zero, so a half-star rating of 3.5 is sent as "3".
        fraction = (int) rating;
    }
}
