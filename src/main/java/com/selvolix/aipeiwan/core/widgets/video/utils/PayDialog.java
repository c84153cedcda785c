/*
 * Shows a full-screen payment chooser for one dynamics entry, where the user ticks at most one of
 * three payment rows and pays the time price fetched from the server. onCreateView reads the
 * cached user info and price, and wires the three rows so that they exclude each other and set
 * payType. The pay button runs some checks, asks for confirmation and then calls createRecommend,
 * whose recommendId goes to requestPay. requestPay then branches on payType to the Alipay SDK, the
 * WeChat OpenSDK or the in-app coin balance. setActivity and setData must be called before paying,
 * because the dialogs, api and the order request read activity and data.
 */
package com.selvolix.aipeiwan.core.widgets.video.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvolix.aipeiwan.core.R;
import com.selvolix.aipeiwan.core.app.AliPayResult;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.core.widgets.video.http.LittleHttpManager;

import java.util.Map;

public class PayDialog extends BaseChooser {


    private TextView tvCurrentPrice;
    private TextView tvPay;
    private SuperTextView btnAliPay;
    private SuperTextView btnWePay;
    private SuperTextView btnAPB;
    private LinearLayout mDeleteView;
    private ImageView ivBack;
    /**
     * WeChat handle created in setActivity; it stays null until then, so the "2" branch of
     * requestPay depends on setActivity having run.
     */
    private IWXAPI api;
    VideoResponse.UserDynamicsEntity data;
    Activity activity;
    /**
     * "1" Alipay, "2" WeChat, "3" coin balance, null when nothing is ticked; requestPay reads it
     * again when the server replies, so it reflects the selection at that moment.
     */
    private String payType;
    /**
     * Built on first need and then reused; the null checks below stop later clicks from creating a
     * second dialog.
     */
    private AlertDialog noticeDialog;
    private AlertDialog wifiDialog;
    /**
     * Set only by the getTimePrice callback, so it stays empty until that reply arrives; it is
     * parsed as a double for the balance check and the deduction.
     */
    private String price;

    public void setActivity(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay, container);
        view.findViewById(R.id.ivBack).setOnClickListener(v -> dismiss());
        tvCurrentPrice = view.findViewById(R.id.tvCurrentPrice);
        tvPay = view.findViewById(R.id.tvPay);
        btnAliPay = view.findViewById(R.id.btnAliPay);
        btnWePay = view.findViewById(R.id.btnWePay);
        btnAPB = view.findViewById(R.id.btnAPB);

        // The balance comes from the local cache, not the server; the click lambdas capture this
        // userInfo, so the coin check uses the value read when the view was created.
        String user_info = SPUtils.getInstance().getString("user_info");
        UserInfo userInfo = GsonUtils.getGson().fromJson(user_info, UserInfo.class);
        btnAPB.setLeftString("喵喵币(余额:" + userInfo.getUser().getCurrency() + "币)");

        // Asynchronous; a null response leaves both price and the label unset, and the coin path
        // then refuses to pay.
        LittleHttpManager.getInstance().getTimePrice((code, response) -> {
            if (response!=null){
                price = response.data.price;
                tvCurrentPrice.setText(response.data.price + "币/" + response.data.company);
            }
        });
        // Clicking the row toggles its box and clears the other two, so payType becomes "1" when
        // ticked and null when unticked. The change listener acts only on becoming checked, so the
        // false events from resetCheck on the other rows do not clear the new payType.
        btnAliPay.setOnSuperTextViewClickListener(superTextView -> {
            superTextView.setCbChecked(!superTextView.getCbisChecked());
            resetCheck(btnAPB);
            resetCheck(btnWePay);
            payType = superTextView.getCbisChecked() ? "1" : null;
        })
                .setCheckBoxCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        resetCheck(btnAPB);
                        resetCheck(btnWePay);
                        payType = "1";
                    }
                });
        // Same exclusive pattern for the coin row, which uses "3".
        btnAPB.setOnSuperTextViewClickListener(superTextView -> {
            superTextView.setCbChecked(!superTextView.getCbisChecked());
            resetCheck(btnAliPay);
            resetCheck(btnWePay);
            payType = superTextView.getCbisChecked() ? "3" : null;
        }).setCheckBoxCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                resetCheck(btnAliPay);
                resetCheck(btnWePay);
                payType = "3";
            }
        });
        // Same exclusive pattern for the WeChat row, which uses "2".
        btnWePay.setOnSuperTextViewClickListener(superTextView -> {
            superTextView.setCbChecked(!superTextView.getCbisChecked());
            resetCheck(btnAliPay);
            resetCheck(btnAPB);
            payType = superTextView.getCbisChecked() ? "2" : null;
        }).setCheckBoxCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                resetCheck(btnAliPay);
                resetCheck(btnAPB);
                payType = "2";
            }
        });

        // Every method needs a ticked row; the coin path also needs a loaded price and enough
        // balance before the shared confirmation.
        tvPay.setOnClickListener(v -> {
            if (TextUtils.isEmpty(payType)) {
                ToastUtils.showShort("请选择支付方式！");
                return;
            }

            if (payType.equals("3")) {
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShort("价格获取中,请稍后再试");
                    return;
                }
                // A balance of 10 with a price of 12 leads to the recharge prompt, and 12 or more
                // goes on; a balance of exactly 0 always prompts, even when the price is "0".
                if (userInfo.getUser().getCurrency() == 0 || userInfo.getUser().getCurrency() < Double.parseDouble(price)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("余额不足,是否去充值");
                    builder.setPositiveButton("确定",
                            (dialog, which) -> {
                                // Opens the recharge route and passes the cached balance as
                                // my_balance.
                                ARouter.getInstance().build("/mine/RechargeActivity").withDouble("my_balance", userInfo.getUser().getCurrency()).navigation();
                            });
                    builder.setCancelable(true);
                    builder.setNegativeButton("取消", (dialog, which) -> {
                        wifiDialog.dismiss();
                    });
                    if (wifiDialog == null) {
                        wifiDialog = builder.create();
                    }
                    if (wifiDialog != null && !wifiDialog.isShowing()) {
                        wifiDialog.show();
                    }
                    return;
                }
            }

            // Final confirmation, shared by all three methods once their checks pass.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("是否确认支付");
            builder.setPositiveButton("确认支付",
                    (dialog, which) -> {
                        // The seller id is sent as a string along with the entry id, the chosen
                        // method and the price; code "1" is treated as success and its recommendId
                        // is handed on, and any other code shows the server message.
                        LittleHttpManager.getInstance().createRecommend(data.getSeller().getUserId() + "",
                                data.getId(),
                                payType,
                                price,
                                (code, response) -> {
                                    if (code.equals("1")) {
                                        String recommendId = response.data.recommendId;
                                        requestPay(recommendId);
                                    } else {
                                        ToastUtils.showShort(response.message);
                                    }
                                });
                    });
            builder.setCancelable(true);
            builder.setNegativeButton("取消", (dialog, which) -> noticeDialog.dismiss());
            if (noticeDialog == null) {
                noticeDialog = builder.create();
            }
            if (noticeDialog != null && !noticeDialog.isShowing()) {
                noticeDialog.show();
            }
        });
        return view;
    }

    /**
     * Asks the server for payment parameters for the order, then branches on the current payType
     * field.
     */
    private void requestPay(String recommendId) {
        LittleHttpManager.getInstance().payRecommend(recommendId, payType, (status, response) -> {
            switch (payType) {
                case "1":
                    // payV2 blocks while the Alipay flow runs, so it is called on a cached
                    // background thread, and onSuccess gets the result map afterwards.
                    ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Map<String, String>>() {
                        @Override
                        public Map<String, String> doInBackground() {
                            // 创建支付宝支付任务
                            PayTask alipay = new PayTask(activity);
                            // @param orderInfo 订单信息，key：value&key：value...
                            // @param isShowPayLoading 是否显示支付宝默认的加载提示
                            Map<String, String> result = alipay.payV2(response.data.aliResult, true);
                            return result;
                        }

                        @Override
                        public void onSuccess(Map<String, String> result) {
                            // Each status string maps to its own toast; only "9000" dismisses the
                            // chooser, and every other status leaves it open.
                            AliPayResult aliPayResult = new AliPayResult(result);
                            if (TextUtils.equals("9000", aliPayResult.getResultStatus())) {
                                ToastUtils.showShort("订单支付成功");
                                dismiss();
                            } else if (TextUtils.equals("8000", aliPayResult.getResultStatus())) {
                                ToastUtils.showLong("正在处理中,请查询商户订单列表中订单的支付状态");
                            } else if (TextUtils.equals("4000", aliPayResult.getResultStatus())) {
                                ToastUtils.showShort("订单支付失败");
                            } else if (TextUtils.equals("5000", aliPayResult.getResultStatus())) {
                                ToastUtils.showShort("重复请求,请稍后查询");
                            } else if (TextUtils.equals("6001", aliPayResult.getResultStatus())) {
                                ToastUtils.showShort("取消支付成功");
                            } else if (TextUtils.equals("6002", aliPayResult.getResultStatus())) {
                                ToastUtils.showShort("网络连接出错");
                            } else if (TextUtils.equals("6004", aliPayResult.getResultStatus())) {
                                ToastUtils.showShort("正在处理中,请查询商户订单列表中订单的支付状态");
                            } else {
                                ToastUtils.showShort("支付错误，请联系客服");
                            }
                        }
                    });


                    break;
                case "2":
                    // Fills a PayReq from the server's prepay fields, with the fixed package value
                    // the WeChat SDK expects for app payments; the chooser closes right after
                    // sending, and the outcome is not handled here.
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = response.data.appid;
                    request.partnerId = response.data.partnerid;
                    request.prepayId = response.data.prepayid;
                    request.nonceStr = response.data.noncestr;
                    request.timeStamp = response.data.timestamp;
                    request.packageValue = "Sign=WXPay";
                    request.sign = response.data.prepay_idSign;
                    api.sendReq(request);
                    dismiss();
                    break;
                case "3":
                    // Status "1" means the server accepted the coin payment; the cached user is
                    // rewritten only when it is present and not "{}".
                    if (status.equals("1")) {
                        String user_info = SPUtils.getInstance().getString("user_info");
                        if (!TextUtils.isEmpty(user_info) && !TextUtils.equals(user_info, "{}")) {
                            UserInfo userInfo = GsonUtils.getGson().fromJson(user_info, UserInfo.class);
                            // Keeps the cached coin balance in step by subtracting the price, e.g.
                            // 50 - 12 leaves 38.
                            userInfo.getUser().setCurrency(userInfo.getUser().getCurrency() - Double.parseDouble(price));
                            SPUtils.getInstance().put("user_info", GsonUtils.getGson().toJson(userInfo));
                        }
                        ToastUtils.showShort("订单支付成功");
                        dismiss();
                    } else {
                        ToastUtils.showShort(response.message);
                    }
                    break;
            }

        });
    }


    /**
     * The entry being paid for; the confirm handler reads its seller and id, so it must be set
     * first.
     */
    public void setData(VideoResponse.UserDynamicsEntity data) {
        this.data = data;
    }

    /**
     * Clears only a row that is currently checked and leaves unchecked rows alone.
     */
    private void resetCheck(SuperTextView btn) {
        if (btn.getCbisChecked()) {
            btn.setCbChecked(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the frameless full-screen style before the view is created.
        setStyle(STYLE_NO_FRAME, R.style.QUDemoFullStyle);
    }
}
