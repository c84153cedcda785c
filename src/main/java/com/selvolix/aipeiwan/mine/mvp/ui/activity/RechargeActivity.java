/*
 * Recharge screen: the user picks a preset amount from a two-column grid or types one, chooses
 * Alipay or WeChat Pay, and taps the pay button. onPayIncome validates the amount and asks the
 * presenter for a charge on the chosen channel. onRechargeAliPaySuccess or onRechargeWePaySuccess
 * then hand the order data to the matching payment SDK. The typed text, the tile selection and the
 * button label share rechargeValue and inPutMoney, and clearing the input field re-runs the text
 * watcher, so the order of steps in the click handlers matters. Alipay results are shown here;
 * WeChat outcomes are handled by tagged eventbus subscribers.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvolix.aipeiwan.core.app.AliPayResult;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.di.component.DaggerRechargeComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.RechargeContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Recharge;
import com.selvolix.aipeiwan.mine.mvp.presenter.RechargePresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.RechargeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * ARouter opens this activity for the /mine/RechargeActivity path, and the Autowired injector
 * fills balance from the route's extras.
 */
@Route(path = "/mine/RechargeActivity")
public class RechargeActivity extends BaseAipeiwanActivity<RechargePresenter> implements RechargeContract.View {
    @BindView(R2.id.rechargeRv)
    RecyclerView mRechargeRv;
    @BindView(R2.id.btnAliPay)
    SuperTextView mBtnAliPay;
    @BindView(R2.id.btnWePay)
    SuperTextView mBtnWePay;
    @BindView(R2.id.btn_to_recharge)
    TextView btnToRecharge;
    @BindView(R2.id.input_money)
    EditText input_money;
    /**
     * Filled from the "balance" extra by the ARouter injector; parseIntent overwrites it when a
     * "my_balance" extra is present.
     */
    @Autowired(name = "balance", required = true)
    double balance;
    /**
     * Amount string that onPayIncome charges. A tile tap sets it, or it is copied from inPutMoney
     * at pay time when text was typed.
     */
    private String rechargeValue;
    /**
     * Latest text of input_money as tracked by the text watcher; it is empty after the field is
     * cleared.
     */
    private String inPutMoney;
    /**
     * The six preset tiles. Their order must match the position switch in initRecyclerView, where
     * position 0 is 10 and position 5 is 1000.
     */
    List<Recharge> rechargeList = new ArrayList<>();
    private RechargeAdapter rechargeAdapter; // 充值适配器
    private IWXAPI api;

    @Override
    public boolean isShowBacking() {
        return true;
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects mPresenter
     * into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRechargeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onRechargeFailed(String message) {

    }

    @Override
    public void onRechargeListSuccess(List<Recharge> rechargeList) {

    }

    /**
     * Passes the server's WeChat order fields straight to the SDK.
     */
    @Override
    public void onRechargeWePaySuccess(WePayRecharge recharge) {
        toWePay(recharge);
    }

    /**
     * payInfo is the order string, passed unchanged to Alipay's payV2.
     */
    @Override
    public void onRechargeAliPaySuccess(String payInfo) {
        toAliPay(payInfo);
    }

    /**
     * Runs for eventbus events posted with the wePaySuccess tag, ignoring the string payload; the
     * failure and cancel handlers below work the same way.
     */
    @Subscriber(tag = "wePaySuccess")
    private void wePaySuccess(String tag) {
        // 成功
        ToastUtils.showShort("支付成功");
    }

    @Subscriber(tag = "wePayFailed")
    private void wePayFailed(String tag) {
        // 失败
        ToastUtils.showShort("支付失败");
    }

    @Subscriber(tag = "wePayCancel")
    private void wePayCancel(String tag) {
        ToastUtils.showShort("取消支付");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.recharge_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The history menu item opens the recharge list route; every other item goes to the
        // superclass.
        if (item.getItemId() == R.id.recharged_list) {
            ARouter.getInstance().build("/mine/RechargeListActivity").navigation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When the running activity receives a new intent, balance is refreshed from it. getIntent()
     * still returns the first intent because setIntent is not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Setup runs in this order: balance from the launch intent, the WeChat API object, the six
        // tiles, the grid, the exclusive pay-type boxes, a zero label, then the input watcher.
        parseIntent(getIntent());

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        rechargeList.add(new Recharge(getResources().getDrawable(R.drawable.money10)));
        rechargeList.add(new Recharge(getResources().getDrawable(R.drawable.money30)));
        rechargeList.add(new Recharge(getResources().getDrawable(R.drawable.money50)));
        rechargeList.add(new Recharge(getResources().getDrawable(R.drawable.money100)));
        rechargeList.add(new Recharge(getResources().getDrawable(R.drawable.money500)));
        rechargeList.add(new Recharge(getResources().getDrawable(R.drawable.money1000)));

        initRecyclerView();
        initPayType();
        // The string resource formats the amount into the button label, which shows "0" until a
        // tile is chosen or text is typed.
        btnToRecharge.setText(getString(R.string.start_recharge_value, "0"));

        input_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Typing "5" sets inPutMoney to "5" and the label to 5. Text starting with 0, such as
            // "0" or "0.5", is cleared. setText("") runs this watcher again with empty text, so by
            // the time the outer call updates the label, inPutMoney is already "" and the label
            // shows an empty amount.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inPutMoney = s.toString();
                if (inPutMoney.startsWith("0")){
                    input_money.setText("");
                }
                btnToRecharge.setText(getString(R.string.start_recharge_value, inPutMoney));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R2.id.btn_to_recharge})
    public void onPayIncome(View v) {
        // A non-empty typed amount takes precedence over a selected tile, and with neither the
        // user is asked to pick one. For example, selecting tile 50 and then typing "75" charges
        // 75.0.
        if (!StringUtils.isEmpty(inPutMoney)){
            rechargeValue = inPutMoney;
        }
        if (StringUtils.isEmpty(rechargeValue)) {
            ToastUtils.showShort("请选择支付金额");
            return;
        }
        double amount;
        // Text that does not parse as a double, such as "12a", ends with a toast; "12.5" becomes
        // 12.5.
        try {
            amount = Double.parseDouble(rechargeValue);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的金额");
            return;
        }
        // initPayType keeps at most one box checked; Alipay is checked first, then WeChat Pay, and
        // each channel passes its own constant as the second argument.
        if (mBtnAliPay.getCbisChecked()) {
            mPresenter.rechargeAliPay(amount, 1);
        } else if (mBtnWePay.getCbisChecked()) {
            mPresenter.rechargeWePay(amount, 2);
        } else {
            ToastUtils.showLong("请选择支付方式");
        }
    }


    /**
     * A null intent, or one without a my_balance extra, leaves balance unchanged; the 0 default
     * never applies because the key is checked first.
     */
    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getExtras() != null && intent.getExtras().containsKey("my_balance")) {
            balance = intent.getDoubleExtra("my_balance", 0);
        }

    }

    /**
     * Tapping a row toggles its own box and unchecks the other, and ticking a box directly also
     * unchecks the other. Both boxes may end up unchecked, which onPayIncome reports with a toast.
     */
    private void initPayType() {
        mBtnAliPay.setOnSuperTextViewClickListener(superTextView -> {
            superTextView.setCbChecked(!superTextView.getCbisChecked());
            resetCheck(mBtnWePay);
        }).setCheckBoxCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                resetCheck(mBtnWePay);
        });

        mBtnWePay.setOnSuperTextViewClickListener(superTextView -> {
            superTextView.setCbChecked(!superTextView.getCbisChecked());
            resetCheck(mBtnAliPay);

        }).setCheckBoxCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                resetCheck(mBtnAliPay);

        });
    }

    private void resetCheck(SuperTextView superTextView) {
        // Unchecks the box only if it is currently checked; an unchecked box is left untouched.
        if (superTextView.getCbisChecked())
            superTextView.setCbChecked(false);
    }

    private void initRecyclerView() {
        rechargeAdapter = new RechargeAdapter(R.layout.item_recharge_layout);
        // Two columns lay the six tiles out in three rows; with no item animator, item updates are
        // shown without animation.
        mRechargeRv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        mRechargeRv.setAdapter(rechargeAdapter);
        mRechargeRv.setItemAnimator(null);
        // Clearing input_money first runs the text watcher, which empties inPutMoney and the
        // label. The label is then set again from the tile amount, so onPayIncome charges the
        // tile. For example, position 3 gives "100" and the label shows 100; positions outside 0-5
        // keep the previous rechargeValue.
        rechargeAdapter.setOnItemClickListener((adapter, view, position) -> {
            rechargeAdapter.onItemCheck(position);
            input_money.setText("");
            switch (position) {
                case 0:
                    rechargeValue = "10";
                    break;
                case 1:
                    rechargeValue = "30";
                    break;
                case 2:
                    rechargeValue = "50";
                    break;
                case 3:
                    rechargeValue = "100";
                    break;
                case 4:
                    rechargeValue = "500";
                    break;
                case 5:
                    rechargeValue = "1000";
                    break;
                default:
                    break;
            }
            btnToRecharge.setText(getString(R.string.start_recharge_value, rechargeValue));
        });
        rechargeAdapter.setNewData(rechargeList);

    }

    private void toWePay(WePayRecharge recharge) {
        // Registers the app with WeChat, then sends a pay request built from the server's order
        // fields. sendReq only hands off to the WeChat app, so the outcome is not known here.
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = recharge.getAppid();
        request.partnerId = recharge.getPartnerid();
        request.prepayId = recharge.getPrepayid();
        request.nonceStr = recharge.getNoncestr();
        request.timeStamp = recharge.getTimestamp();
        // Fixed package value that the WeChat app-pay request takes.
        request.packageValue = "Sign=WXPay";
        request.sign = recharge.getPrepayIdSign();

        api.sendReq(request);
    }

    private void toAliPay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a cached background thread, and
        // onSuccess shows the result back on the main thread.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Map<String, String>>() {

            @Override
            public Map<String, String> doInBackground() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // true asks the SDK to show its loading indicator while paying.
                return alipay.payV2(orderInfo, true);
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                AliPayResult aliPayResult = new AliPayResult(result);
                // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                String resultStatus = aliPayResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtils.showShort("订单支付成功");
                } else {
                    // Each other known status string maps to its own toast; any other value,
                    // including a missing status, falls to the generic error toast.
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showLong("正在处理中,请查询商户订单列表中订单的支付状态");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtils.showShort("订单支付失败");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastUtils.showShort("重复请求,请稍后查询");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("取消支付成功");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.showShort("网络连接出错");
                    } else if (TextUtils.equals(resultStatus, "6004")) {
                        ToastUtils.showShort("正在处理中,请查询商户订单列表中订单的支付状态");
                    } else {
                        // 其他值就可以判断为支付错误
                        ToastUtils.showShort("支付错误，请联系客服");
                    }
                }
            }
        });
    }


}
