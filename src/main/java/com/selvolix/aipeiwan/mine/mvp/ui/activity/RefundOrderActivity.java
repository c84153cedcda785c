/*
 * Refund request screen for a single order. initData reads the seller as JSON, the amounts, the
 * order ids and a fast flag from the launching Intent, then shows the seller's name and avatar and
 * the paid amount. The submit tap reaches onBtnClick through RefundOrderActivity_ViewBinding.
 * onBtnClick requires a non-empty reason and sends it to the presenter through one of two calls,
 * chosen by the fast flag. On success the screen returns RESULT_OK to its caller and closes; on
 * failure it shows the message.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerRefundOrderComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.RefundOrderContract;
import com.selvolix.aipeiwan.mine.mvp.presenter.RefundOrderPresenter;
import com.selvolix.aipeiwan.mine.video.ToastUtil;

/**
 * 申请退款页面
 */
public class RefundOrderActivity extends BaseAipeiwanActivity<RefundOrderPresenter> implements RefundOrderContract.View {

    ImageView mOrderGodIcon;
    TextView mOrderGodName;
    TextView mOrderTime;
    TextView mOrderGodDesc;
    TextView mTvRefundMoney;
    EditText mEtRefundDesc;
    TextView mBtnSubmitRefund;

    private ImageLoader imageLoader;
    private String allMoney;
    private User seller;
    private String refundMoney;
    private String orderId;
    private String fastDetailId;
    /**
     * Selects the fast-order refund call, which also needs fastDetailId. A missing extra means
     * false.
     */
    private boolean isFast;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRefundOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Kept for loading the seller's avatar in initData.
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_refund_order_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        if(intent != null){
            Gson gson = new Gson();
            // The seller is passed as a JSON string and parsed back into a User here.
            seller = gson.fromJson(intent.getStringExtra("SUBMIT_REFUND_SELLER"),
                    new TypeToken<User>(){}.getType());
            isFast = intent.getBooleanExtra("SUBMIT_REFUND_ISFAST", false);
            // A missing string extra comes back as null.
            allMoney = intent.getStringExtra("SUBMIT_REFUND_ALLMONEY");
            refundMoney = intent.getStringExtra("SUBMIT_REFUND_REFUNDMONEY");
            orderId = intent.getStringExtra("SUBMIT_REFUND_ORDERID");
            fastDetailId = intent.getStringExtra("SUBMIT_REFUND_FASTDETAILID");
        }else {
            ToastUtils.showShort("请重新申请退款");
            finish();
        }

        mOrderGodName.setText(seller.getUserName());
        mOrderGodDesc.setText(String.format("已支付：%s", allMoney));
        mTvRefundMoney.setText(String.format("退款金额：%s币(不可修改)", allMoney));
        imageLoader.loadImage(getApplicationContext(), ImageConfigImpl.builder()
                .url(seller.getAvatarpath())
                .imageView(mOrderGodIcon)
                .build());
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onRefundOrderSuccess(){
        // RESULT_OK tells a caller that started this screen for a result that the refund went
        // through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRefundOrderFailed(String message){
        ToastUtil.show(this, message);
    }

    public void onBtnClick(View view) {
        CharSequence refundDesc = mEtRefundDesc.getText();
        // StringUtils.isEmpty only catches null and zero length, so a reason made of spaces still
        // passes.
        if(StringUtils.isEmpty(refundDesc)){
            ToastUtils.showShort("请输入退款说明");
            return;
        }
        // isFast picks the call. Fast orders send orderId plus fastDetailId, others send only
        // orderId, and both send the reason as plain text.
        if(isFast){
            mPresenter.fastSubmitRefundFastDetail(orderId, fastDetailId, refundDesc.toString());
        }else {
            mPresenter.submitRefundOrder(orderId, refundDesc.toString());
        }
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }
}
