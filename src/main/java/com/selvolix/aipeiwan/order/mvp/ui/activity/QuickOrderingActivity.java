/*
 * Runs a quick-order form where the user picks a game, tab filters, labels, gender, dispatch mode,
 * player count, price, coupon and pay method. The game from the intent drives presenter requests,
 * and their callbacks fill in the label tags, the price range hint and the per-tab pickers; picker
 * choices collect in tagmap. startCreateOrder checks the price against the fetched range and
 * copies the form into fields, and ConfirmOrder sends those fields once the user confirms.
 * onCreateOrderSuccess keeps the order id and routes by payType to Alipay, WeChat or the in-app
 * coins. Each success path ends in createOrderSuccessJump, which opens the state screen and
 * finishes.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.zzq.smartshow.dialog.ClickListDialog;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jmf.addsubutils.AddSubUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvolix.aipeiwan.core.app.AliPayResult;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTab;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTwoTab;
import com.selvolix.aipeiwan.core.mvp.model.entity.RequstTag;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.order.R;
import com.selvolix.aipeiwan.order.R2;
import com.selvolix.aipeiwan.order.app.OrderContains;
import com.selvolix.aipeiwan.order.di.component.DaggerQuickOrderingComponent;
import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingContract;
import com.selvolix.aipeiwan.order.mvp.model.entity.DefaultMinAndMaxPrice;
import com.selvolix.aipeiwan.order.mvp.model.entity.Draw;
import com.selvolix.aipeiwan.order.mvp.presenter.QuickOrderingPresenter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Presenter results come back through the QuickOrderingContract.View methods, and most form state
 * lives in plain fields that startCreateOrder fills just before ConfirmOrder reads them.
 */
public class QuickOrderingActivity extends BaseAipeiwanActivity<QuickOrderingPresenter> implements QuickOrderingContract.View {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.filter_label_group)
    GeoloTagGroup filterLabelGroup;
    @BindView(R2.id.filter_sex_group)
    GeoloTagGroup filterSexGroup;
    @BindView(R2.id.place_type_group)
    GeoloTagGroup placeTypeGroup;
    @BindView(R2.id.btn_select_game)
    SuperTextView mBtnSelectGame;
    @BindView(R2.id.price)
    EditText mPrice;
    @BindView(R2.id.describes)
    EditText mDescribes;
    @BindView(R2.id.btn_pay)
    TextView mBtnPay;
    @BindView(R2.id.people_num)
    AddSubUtils mPeopleNum;
    @BindView(R2.id.st_company)
    SuperTextView stCompany;
    @BindView(R2.id.btn_pay_type)
    SuperTextView mBtnPayType;
    @BindView(R2.id.btn_draw)
    SuperTextView mBtnDraw;
    /**
     * Set by the router injector from the "mGame" extra, then replaced by parseIntent from
     * "PARCELABLE_GAME" whenever a non-null intent is parsed.
     */
    @Autowired
    Game mGame;
    private ClickListDialog payTypeDialog;
    private UserInfo userInfo;

    /**
     * Taken from mGame in parseIntent; it stays null until a game is parsed, and it goes into
     * every presenter request and into createOrder.
     */
    private String gameId;
    /**
     * Gender filter sent with the order: "0" for the male tag, "1" for the female tag, "" for all.
     */
    private String sex = "";
    /**
     * Dispatch mode: "1" when the system assigns a player, "2" when the user chooses one; it is
     * also forwarded to the state screen.
     */
    private String placeType = "1";
    /**
     * Pay method code: "1" Alipay, "2" WeChat, "3" in-app coins; it is persisted under the
     * "payType" preference.
     */
    private String payType = "1";
    private String labelIds;
    private int peopleNum;
    private String describes = "";
    private String price;
    /**
     * Coupon id returned by the coupon screen; "" means no coupon.
     */
    private String drawId = "";
    /**
     * Price bounds from the server. Both stay 0.0 until onGetDefaultMinAndMaxPriceSuccess runs, so
     * until then only an empty or zero price passes validation.
     */
    private double minPrice;
    private double maxPrice;
    /**
     * Maps each label name to its id, filled by onGameLabelSuccess; getLabelIds needs it set
     * before the form is submitted.
     */
    private Map<String, Integer> allLabelMap;
    private GameTabAdapter gameTabAdapter;
    /**
     * Order id kept from onCreateOrderSuccess so the asynchronous pay callbacks can pass it on to
     * the state screen.
     */
    private String successOrderId;

    /**
     * Maps each first-level tab name to the chosen second-level names. Each picker choice replaces
     * its tab's entry with a one-element set, and parseIntent clears the map when a game loads.
     */
    public Map<String, Set<String>> tagmap = new HashMap<>();
    private List<RequstTag> requstTags = new ArrayList<>();
    private OptionsPickerView pvAreaOptions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with this view, which injects the mPresenter that initData and
        // parseIntent call.
        DaggerQuickOrderingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_quick_ordering_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        parseIntent(getIntent());
        // Caps the player count at 4 by setting both the purchase limit and the stock of the
        // stepper.
        mPeopleNum.setBuyMax(4);
        mPeopleNum.setInventory(4);
        mBtnPay.setOnClickListener(v->startCreateOrder());
        String strUser = SPUtils.getInstance().getString("user_info");
        userInfo=GsonUtils.getGson().fromJson(strUser, UserInfo.class);
        // Restores the last chosen pay method. An empty stored value falls back to "1", and in
        // that case the button label is left as the layout sets it.
        payType=SPUtils.getInstance().getString("payType");
        if(StringUtils.isEmpty(payType)||payType==null){
            payType="1";
        }else{
            switch (payType){
                case "1":
                    mBtnPayType.setRightString("支付宝");
                    break;
                case "2":
                    mBtnPayType.setRightString("微信支付");
                    break;
                case "3":
                    // Needs userInfo parsed from the "user_info" preference, because its currency
                    // is read here.
                    mBtnPayType.setRightString("喵喵币(" + userInfo.getUser().getCurrency() + "币)");
                    break;
            }
        }
        filterSexGroup.setTags("全部","女生","男生");
        // Checking the first tag ("全部") here gives getSex a checked tag from the start.
        filterSexGroup.setCheckedTags(0);
        filterSexGroup.setOnTagClickListener(this::onTabClick);

        placeTypeGroup.setTags("系统分配","自主选择");
        placeTypeGroup.setCheckedTags(0);
        // Updates placeType at once; getPlaceType works out the same value from the checked tag
        // again before submit.
        placeTypeGroup.setOnTagClickListener(tag->{
            if ("系统分配".equalsIgnoreCase(tag)) {
                Log.w("lxl", "系统大神");
                placeType = "1";
            } else if("自主选择".equalsIgnoreCase(tag)) {
                Log.w("lxl", "自主选择");
                placeType = "2";
            }
        });

        // Only the failure callback acts on the coupon list, by setting the no-coupon label.
        mPresenter.getCouponList();
        initRecyclerView();
    }

    /**
     * Maps the clicked gender tag: "男生" gives "0", "女生" gives "1", and anything else, such as
     * "全部", gives "".
     */
    private void onTabClick(String tag) {
        Log.w("lxl", "tag" + tag);
        if ("男生".equals(tag)) {
            sex="0";
        } else if ("女生".equals(tag)) {
            sex="1";
        } else {
            sex="";
        }
    }


    /**
     * Works out placeType again from the first checked tag; if neither label matches, placeType
     * keeps its previous value.
     */
    public void getPlaceType(){
        if ("系统分配".equalsIgnoreCase(placeTypeGroup.getCheckedTags()[0])) {
            Log.w("lxl", "系统大神");
            placeType = "1";
        } else if("自主选择".equalsIgnoreCase(placeTypeGroup.getCheckedTags()[0])) {
            Log.w("lxl", "自主选择");
            placeType = "2";
        }
    }

    /**
     * Same mapping as onTabClick, but read from the group's first checked tag so the submitted
     * value matches what is shown.
     */
    public void getSex(){
        if ("男生".equals(filterSexGroup.getCheckedTags()[0])) {
            sex="0";
        } else if ("女生".equals(filterSexGroup.getCheckedTags()[0])) {
            sex="1";
        } else {
            sex="";
        }

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // A transparent divider that serves only as 8dp spacing between tab rows.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(), R.color.transparent))
                .sizeResId(R.dimen.dimen_8dp)
                .build();
        recyclerView.addItemDecoration(dividerItemDecoration);
        gameTabAdapter = new GameTabAdapter(R.layout.item_game_tag_layout);
        recyclerView.setAdapter(gameTabAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the game through parseIntent, which replaces the labels, price range and tabs
        // with the new game's data.
        parseIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SELECT_COUPON_REQUEST_CODE matches toSelectDraw. The coupon is taken only when both extras
        // are present; otherwise drawId keeps its previous value, "" by default.
        if (requestCode == OrderContains.SELECT_COUPON_REQUEST_CODE && resultCode == RESULT_OK) {
            String fastOrderDrawKey = data.getStringExtra("fast_order_draw_key");
            String fastOrderCouponKey = data.getStringExtra("fast_order_coupon_key");
            if (fastOrderDrawKey != null && fastOrderCouponKey != null) {
                mBtnDraw.setRightString(fastOrderCouponKey);
                drawId = fastOrderDrawKey;
            }
        }
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            // The lookup returns null when the extra is absent, and a null mGame leaves the rest
            // of the screen unchanged.
            mGame = intent.getParcelableExtra("PARCELABLE_GAME");
        }
        if (mGame != null) {
            gameId = mGame.getGameId();
            mBtnSelectGame.setRightString(mGame.getGameName());
            // These requests come back through onGameLabelSuccess,
            // onGetDefaultMinAndMaxPriceSuccess and onGetTabListSuccess, which fill the label
            // tags, the price hint and the tab rows.
            mPresenter.getGameLabelByGameId(gameId);
            mPresenter.getMinAndMaxPrice(gameId);

            // Drops picks from the previous game before its tabs reload, so old first-level names
            // are not sent with the new order.
            tagmap.clear();
            mPresenter.getOrderSearch(gameId);

            stCompany.setLeftString("陪练"+mGame.getCompany());
            stCompany.setRightString(mGame.getOrderCondition());
        }

    }

    private void toSelectDraw() {
        // A coupon can be chosen only after a price is typed; the chosen coupon comes back in
        // onActivityResult.
        if (StringUtils.isEmpty(mPrice.getText().toString())) {
            ToastUtils.showShort("请输入价格");
            return;
        }
        startActivityForResult(new Intent(this, SelectCouponActivity.class), OrderContains.SELECT_COUPON_REQUEST_CODE);
    }

    private void toSelectPayType() {
        onShowPayTypeDialog();
    }

    private void onShowPayTypeDialog() {
        // The dialog is built once and reused, so its coin item keeps the currency that was read
        // the first time it was shown.
        if (payTypeDialog == null) {
            payTypeDialog = new ClickListDialog();
            payTypeDialog.itemCenter(true)
                    .items("支付宝", "微信支付","喵喵币(" + userInfo.getUser().getCurrency() + "币)")
                    .itemClickListener((dialog, index, item)->{
                        dialog.dismiss();
                        if ("支付宝".equalsIgnoreCase(item.toString())) {
                            payType="1";
                        } else if("微信支付".equalsIgnoreCase(item.toString())) {
                            payType="2";
                        } else if (("喵喵币(" + userInfo.getUser().getCurrency() + "币)").equalsIgnoreCase(item.toString())) {
                            payType="3";
                        }
                        mBtnPayType.setRightString(item.toString());
                        // Saving the choice lets initData restore it the next time the screen
                        // opens.
                        SPUtils.getInstance().put("payType", payType);
        });
        }
        payTypeDialog.showInActivity(this);
    }
    private void toSelectGame() {
        // Opens the game list with a request key that identifies this screen as the caller.
        ARouter.getInstance()
                .build("/order/OrderingGamesActivity")
                .withInt("select_game_request_key", OrderContains.QUICK_ORDERING_SELECT_GAME)
                .navigation();
    }

    /**
     * Turns checked label names into ids through allLabelMap. For checked names mapped to 3 and 7
     * it returns "3,7"; with nothing checked it returns "".
     */
    private String getLabelIds() {
        List<Integer> ids = new ArrayList<>();
        for (String name : filterLabelGroup.getCheckedTags()) {
            ids.add(allLabelMap.get(name));
        }
        return TextUtils.join(",", ids);
    }

    @Override
    public void onGetTabListSuccess(GameTabList gameTabList) {
        // Each GameTab becomes one row, rendered by GameTabAdapter.convert.
        gameTabAdapter.setNewData(gameTabList.mapList);
    }

    @Override
    public void onGetTabListFailed(String msg) {

    }

    @Override
    public void onGameLabelSuccess(Map<String, Integer> result) {
        allLabelMap=result;
        List<String> labels = new ArrayList<>(result.size());
        // Tag order follows the key iteration order of the returned map.
        labels.addAll(result.keySet());
        filterLabelGroup.setTags(labels);
    }

    @Override
    public void onGetDefaultMinAndMaxPriceSuccess(DefaultMinAndMaxPrice result) {
        minPrice = result.getMinPrice();
        maxPrice = result.getMaxPrice();
        // The hint shows whole numbers through an int cast, so a min of 9.9 and a max of 200.0
        // give "9 ~ 200".
        mPrice.setHint(String.format("%1s ~ %2s", (int) minPrice, (int) maxPrice));
    }

    @Override
    public void onCreateOrderSuccess(String result) {
        // Stored before payment starts, because the success jump reads it after the asynchronous
        // pay step.
        successOrderId=result;
        toPayOrder(result);
    }

    @Override
    public void onCreateOrderFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onGetCouponListSuccess(List<Draw> result) {

    }

    @Override
    public void onGetCouponListFailed(String msg) {
        mBtnDraw.setRightString("无可用优惠券");
    }

    @Override
    public void onRechargeWePaySuccess(WePayRecharge result) {
        toWePay(result);
    }

    @Override
    public void onRechargeAliPaySuccess(String result) {
        // An empty pay string skips Alipay and counts as paid; otherwise the string is the order
        // info handed to the Alipay SDK.
        if(StringUtils.isEmpty(result)){
            createOrderSuccessJump();
        }else{
            toAliPay(result);
        }
    }

    @Override
    public void onRechargeAipeiPaySuccess(Object result) {
        //Handle successful pay
        createOrderSuccessJump();
    }

    @Override
    public void onRechargeFailed(String msg) {
        //Handle failed pay
        ToastUtils.showShort(msg);

    }

    /**
     * Each of these handlers runs when the event bus delivers a string under its tag; only the
     * success tag leads on to the state screen.
     */
    @Subscriber(tag = "wePaySuccess")
    private void wePaySuccess(String message) {
        createOrderSuccessJump();
    }

    @Subscriber(tag = "wePayFailed")
    private void wePayFailed(String message) {
        ToastUtils.showShort("支付失败");
    }

    @Subscriber(tag = "wePayCancel")
    private void wePayCancel(String message) {
        ToastUtils.showShort("取消支付");
    }


    private void toWePay(WePayRecharge dataBean) {
        // Registers with WeChat and sends a request built from the server's prepay fields; the
        // method returns without waiting for the payment result.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = dataBean.getAppid();
        request.partnerId = dataBean.getPartnerid();
        request.prepayId = dataBean.getPrepayid();
        request.nonceStr = dataBean.getNoncestr();
        request.timeStamp = dataBean.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = dataBean.getPrepayIdSign();
        api.sendReq(request);
    }

    private void toAliPay(String payInfo) {
        // payV2 blocks until the user finishes in Alipay, so it runs on a cached background thread
        // and its result is handled in onSuccess.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Map<String, String>>() {
            @Override
            public Map<String, String> doInBackground() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(QuickOrderingActivity.this);
                // 调用支付接口，获取支付结果
                return alipay.payV2(payInfo, true);
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                AliPayResult aliPayResult = new AliPayResult(result);
                // Only status "9000" counts as paid; each other known status shows its own toast,
                // and the user stays on the form.
                if (TextUtils.equals(aliPayResult.getResultStatus(), "9000")) {
                     //Handle pay success
                    createOrderSuccessJump();
                } else {
                    if (TextUtils.equals(aliPayResult.getResultStatus(), "8000")) {
                        ToastUtils.showLong("正在处理中,请查询商户订单列表中订单的支付状态");
                    }else if (TextUtils.equals(aliPayResult.getResultStatus(), "4000")) {
                        ToastUtils.showShort("订单支付失败");
                    }else if (TextUtils.equals(aliPayResult.getResultStatus(), "5000")) {
                        ToastUtils.showShort("重复请求,请稍后查询");
                    }else if (TextUtils.equals(aliPayResult.getResultStatus(), "6001")) {
                        ToastUtils.showShort("取消支付成功");
                    }else if (TextUtils.equals(aliPayResult.getResultStatus(), "6002")) {
                        ToastUtils.showShort("网络连接出错");
                    }else if (TextUtils.equals(aliPayResult.getResultStatus(), "6004")) {
                        ToastUtils.showShort("正在处理中,请查询商户订单列表中订单的支付状态");
                    }
                    else{
                        ToastUtils.showShort("支付错误，请联系客服");
                    }
                }
            }
        });
    }

    private void startCreateOrder() {
        // Empty input counts as "0", and non-numeric text is rejected. With a range of 10 to 200,
        // "5" fails the min check, "250" fails the max check, and "25" passes and becomes the
        // price "25.0".
        price = mPrice.getText().toString();
        if (StringUtils.isEmpty(price)) {
            price = "0";
        }
        double currentPrice;
        try {
            currentPrice = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入价格");
            return;
        }
        if (currentPrice < minPrice) {
            ToastUtils.showShort("输入价格太小，请重新输入");
            return;
        }
        if (currentPrice > maxPrice) {
            ToastUtils.showShort("输入价格太大，请重新输入");
            return;
        }

        // Copies the form into the fields that ConfirmOrder reads when the user confirms.
        peopleNum = mPeopleNum.getNumber();
        price = String.valueOf(currentPrice*1.0);
        describes = mDescribes.getText().toString();
        // Rebuilds the tag list from tagmap, one RequstTag per entry whose twoName joins that
        // entry's set; an entry of "Server" mapped to {"East"} gives oneName "Server" and twoName
        // "East".
        requstTags = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : tagmap.entrySet()) {
            RequstTag requstTag=new RequstTag() ;
            requstTag.oneName=entry.getKey();
            requstTag.twoName= TextUtils.join(",",entry.getValue()) ;
            requstTags.add(requstTag);
        }

        // Throws if labels have not loaded yet, since getLabelIds reads allLabelMap.
        labelIds = getLabelIds();
        if(TextUtils.isEmpty(price)){
            ToastUtils.showShort("请输入价格");
            return;
        }
        // Read again from the checked tags so the submitted sex and placeType match the visible
        // selection.
        getSex();
        getPlaceType();

        ConfirmOrder();
    }
    
    
    /**
     * Routes the new order to the presenter's pay call that matches payType; any other code starts
     * no payment.
     */
    private void toPayOrder(String orderId){
        if("1".equalsIgnoreCase(payType)){
            mPresenter.rechargeAliPay(orderId,payType);
        }else if("2".equalsIgnoreCase(payType)){
            mPresenter.rechargeWePay(orderId,payType);
        }else if("3".equals(payType)){
            mPresenter.rechargeAipei(orderId,payType);
        }
    }


    private void ConfirmOrder(){
        new EnsureDialog()
                .message("是否确认订单？")
                .cancelBtn("取消", ContextCompat.getColor(getApplicationContext(), R.color.textGray33))
                .confirmBtn("确认", ContextCompat.getColor(getApplicationContext(), R.color.blue), (dialog, index, item) -> {
                    dialog.dismiss();
                    // requstTags is sent as a JSON array, and drawId is "" when no coupon was
                    // chosen.
                    mPresenter.createOrder(gameId,sex,placeType,String.valueOf(peopleNum),payType,price, new Gson().toJson(requstTags),describes,drawId);
                })
                .showInActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, a focused EditText loses the keyboard if the touch falls outside it;
        // the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the field's window rectangle using strict bounds. A field at
     * (40, 300) sized 600x100 spans x 40 to 640 and y 300 to 400, so a touch at (50, 450) returns
     * true and one at (50, 350) returns false. A null or non-EditText focus returns false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // Below API 23, or with no window token, the keyboard stays open.
        if (token != null && Build.VERSION.SDK_INT >= 23) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    private void createOrderSuccessJump(){
        ToastUtils.showShort("下单成功");
        // Passes the order id and placeType to the state screen, then finishes so that Back does
        // not return to the submitted form.
        ARouter.getInstance().build("/order/QuickOrderingStateActivity")
                .withString("order_success_id_key",successOrderId)
                .withString("order_success_place_type_key",placeType)
                .navigation();
        finish();
    }

    /**
     * Renders one row per first-level tab; tapping a row opens a picker over that tab's
     * second-level names.
     */
    private class GameTabAdapter extends BaseQuickAdapter<GameTab, BaseViewHolder> {

        public GameTabAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameTab item) {
            SuperTextView superTextView = helper.getView(R.id.btn_select_area);
            superTextView.setLeftString(item.oneName);
            // The options always start with "全部", so index 0 shows on bind; the row text is reset
            // on each bind and does not read tagmap.
            final List<String> options1Items = new ArrayList<>();
            options1Items.add("全部");
            for (GameTwoTab twoTab : item.twoNameList) {
                options1Items.add(twoTab.twoName);
            }
            superTextView.setRightString(options1Items.get(0));
            superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                @Override
                public void onClickListener(SuperTextView superTextView) {
                    initAreaOptionPicker(options1Items, superTextView, item.oneName);
                }
            });
        }
    }

    /**
     * Builds a new picker on every tap. The choice sets the row text and replaces tagmap's entry
     * for oneName with that single name, "全部" included.
     */
    private void initAreaOptionPicker(List<String> options1Items, SuperTextView superTextView, String oneName) {
        //条件选择器
        pvAreaOptions = new OptionsPickerBuilder(QuickOrderingActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                superTextView.setRightString(options1Items.get(options1));
                Set<String> exsis = new HashSet<>();
                exsis.add(options1Items.get(options1));
                tagmap.put(oneName, exsis);
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();

        pvAreaOptions.setPicker(options1Items);
        pvAreaOptions.show();
    }


    @OnClick(R2.id.btn_select_game)
    public void onBtnSelectGameClick(View view){
        toSelectGame();
    }
    @OnClick(R2.id.btn_pay_type)
    public void onBtnPayTypeClick(View view) {
        toSelectPayType();
    }

    /**
     * Coupon button; toSelectDraw first checks that a price has been typed.
     */
    @OnClick(R2.id.btn_draw)
    public void onBtnDrawClick(View view) {
        toSelectDraw();
    }




}
