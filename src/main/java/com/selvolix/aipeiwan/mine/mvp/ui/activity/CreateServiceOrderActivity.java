/*
 * Screen where a user books a paid session with one provider, passed in as a God object: it shows
 * the provider's profile and tag rows, lets the user pick a time, account area and payment method,
 * then places the order through the presenter. Control runs startCreateOrder, then
 * presenter.createOrder, then onCreateOrderSuccess and toPayOrder, which picks Alipay, WeChat Pay
 * or the coin balance from payType. Each success path ends in createOrderSuccessJump, which opens
 * the order center, messages the provider and closes this screen. The choices live in fields that
 * the dialogs and the order request share, and payType is also kept in SPUtils across visits.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.zzq.smartshow.dialog.ClickListDialog;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jmf.addsubutils.AddSubUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvolix.aipeiwan.core.app.AliPayResult;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.RequstTag;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.di.component.DaggerCreateOrderComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.CreateOrderContract;
import com.selvolix.aipeiwan.mine.mvp.presenter.CreateOrderPresenter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.BindView;

import org.simple.eventbus.Subscriber;

/**
 * 创建订单活动页面
 */
@Route(path = "/mine/CreateOderActivity")
public class CreateServiceOrderActivity extends BaseAipeiwanActivity<CreateOrderPresenter> implements CreateOrderContract.View {
    /**
     * Filled by the ARouter injector from the "mGod" extra, then replaced in parseIntent;
     * startCreateOrder and sendMessage read its ids.
     */
    @Autowired
    God mGod;

    @BindView(R2.id.btn_game_area)
    SuperTextView mBtnGameArea;
    @BindView(R2.id.btn_appoint_date)
    SuperTextView mBtnAppointDate;
    @BindView(R2.id.btn_pay_type)
    SuperTextView mBtnPayType;
    @BindView(R2.id.pay_btn)
    TextView mBtnPay;
    @BindView(R2.id.btn_select_draw)
    SuperTextView mBtnDraw;
    @BindView(R2.id.btn_select_game)
    SuperTextView mTextSelectGame;
    @BindView(R2.id.et_describes)
    EditText mDescribes;

    @BindView(R2.id.godSex)
    ImageView godSex;
    @BindView(R2.id.godVip)
    ImageView godVip;
    @BindView(R2.id.gameIcon)
    ImageView gameIcon;
    @BindView(R2.id.godName)
    TextView godName;
    @BindView(R2.id.gamePrice)
    TextView gamePrice;
    @BindView(R2.id.godLv)
    TextView godLv;
    @BindView(R2.id.godAge)
    TextView godAge;
    @BindView(R2.id.orderNum)
    AddSubUtils mOrderNum;
    @BindView(R2.id.mRecyclerView)
    RecyclerView recyclerView;
    private GameTabAdapter drawAdapter;

    /**
     * Payment method code sent with the order and read by toPayOrder: "1" Alipay, "2" WeChat Pay,
     * "3" coin balance. It is restored from SPUtils in initData and saved there on each dialog
     * choice.
     */
    private String payType = "1";
    /**
     * Account area code, "1" for QQ and "2" for WeChat, set by the area dialog; it stays "1" if
     * the user never opens that dialog.
     */
    private String areaType = "1";
    /**
     * appointDate stays null until a future time is confirmed, and startCreateOrder refuses to run
     * without it; gameId is copied from the God in parseIntent.
     */
    private String appointDate, gameId;
    private String drawId ="";
    /**
     * Unit price from the God, sent as text, so a price of 30.0 goes out as "30.0".
     */
    private double price;
    private int orderNum;
    /**
     * Both dialogs are built on first use and then reused, so their item labels, including the
     * coin balance, are fixed when first built.
     */
    private ClickListDialog gameAreaDialog, payTypeDialog;
    private OptionsPickerView pvAreaOptions;
    private ImageLoader mImageLoader;//图片管理器
    private UserInfo userInfo;
    String age;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCreateOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();//得到图片管理器
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_create_order_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The adapter must exist before parseIntent runs, because parseIntent may hand it the
        // God's tag list.
        initRecyclerView();

        parseIntent(getIntent());


        mBtnAppointDate.setRightTvClickListener(CreateServiceOrderActivity.this::toSelectDate);

        mBtnPayType.setRightTvClickListener(CreateServiceOrderActivity.this::toSelectPayType);

        mBtnGameArea.setRightTvClickListener(CreateServiceOrderActivity.this::toSelectGameArea);

        mBtnDraw.setRightTvClickListener(CreateServiceOrderActivity.this::toSelectDraw);

        // The rows themselves are made non-clickable; choices are made through the right-text
        // listeners set above.
        mTextSelectGame.setClickable(false);
        mBtnAppointDate.setClickable(false);
        mBtnPayType.setClickable(false);
        mBtnDraw.setClickable(false);

        mBtnPay.setOnClickListener(v -> startCreateOrder());

        // Cached user profile JSON; its coin balance feeds the option-3 payment labels.
        String userinfo = SPUtils.getInstance().getString("user_info");
        userInfo = GsonUtils.getGson().fromJson(userinfo, UserInfo.class);


        // Restores the last chosen payment method; if none is stored it falls back to "1" and
        // returns early, leaving the row label as laid out.
        payType = SPUtils.getInstance().getString("payType");
        if (StringUtils.isEmpty(payType) || payType == null) {
            payType = "1";
            return;
        }

        // Only the label changes here; an unknown stored code keeps its value and leaves the
        // default label.
        switch (payType) {
            case "1":
                mBtnPayType.setRightString("支付宝");
                break;
            case "2":
                mBtnPayType.setRightString("微信支付");
                break;
            case "3":
                mBtnPayType.setRightString("喵喵币(" + userInfo.getUser().getCurrency() + "币)");
                break;
            default:
                break;
        }


    }


    private void initRecyclerView() {

        // Tag rows are stacked vertically with a transparent 8dp gap between them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(), R.color.transparent))
                .sizeResId(R.dimen.dimen_8dp)
                .build();
        recyclerView.addItemDecoration(dividerItemDecoration);
        drawAdapter = new GameTabAdapter(R.layout.item_tag_layout);
        recyclerView.setAdapter(drawAdapter);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reads the new Intent again, so the profile, tags and price follow the
        // latest request.
        parseIntent(intent);
    }

    /**
     * Copies the God's game id and price into fields and fills the profile header, tag rows and
     * skill image; all of this is skipped when no God is available.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            // With a non-null Intent, mGod takes the "PARCELABLE_GOD" extra, replacing the
            // injected value; if that extra is absent, mGod becomes null and the block below is
            // skipped.
            mGod = intent.getParcelableExtra("PARCELABLE_GOD");
        }

        if (mGod != null) {
            gameId = mGod.getGameId();
            price = mGod.getPrice();

            //解析筛选列表
            Log.w("lxl", new Gson().toJson(mGod.getSearchList()));
            // A null or empty list leaves the adapter's earlier rows in place.
            if (mGod.getSearchList() != null && mGod.getSearchList().size() > 0) {
                drawAdapter.setNewData(mGod.getSearchList());
            }

            mTextSelectGame.setRightString(mGod.getGameName());

            godName.setText(mGod.getUserName());
            godAge.setText(mGod.getUser().getAge() + "");
            // Sex "0" shows the male icon; any other value shows the female icon.
            godSex.setImageResource(mGod.getUser().getSex().equals("0")
                    ? com.selvolix.aipeiwan.core.R.mipmap.ic_male : com.selvolix.aipeiwan.core.R.mipmap.ic_female);
            godLv.setText(String.format("Lv%s", mGod.getUser().getLevel()));
            // A VIP level below 1 hides the badge and a level above 8 is capped at vip8; otherwise
            // level 5, for example, loads the drawable named vip5.
            if (mGod.getUser().getVipLevel() < 1) {
                godVip.setVisibility(View.GONE);
            } else if (mGod.getUser().getVipLevel() > 8) {
                godVip.setVisibility(View.VISIBLE);
                godVip.setImageResource(getResId("vip8", R.drawable.class));
            } else {
                godVip.setVisibility(View.VISIBLE);
                godVip.setImageResource(getResId("vip" + mGod.getUser().getVipLevel(), R.drawable.class));
            }
            // The price is cut to an int before formatting, so 25.9 shows as 25, followed by the
            // God's unit text.
            gamePrice.setText(String.format("%s币/" + mGod.getCompany(), (int) mGod.getPrice()));

            mImageLoader.loadImage(getApplicationContext(), ImageConfigImpl.builder()
                    .url(mGod.getSkillPhotopath())
                    .imageView(gameIcon)
                    .build());


        }
    }

    /**
     * Finds a drawable id by field name through reflection on the given R class. R fields are
     * static, so getInt ignores its argument. Returns -1 when the field is missing or can't be
     * read.
     */
    private int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    private void toSelectDraw() {
        ToastUtils.showShort("toSelectDraw");
    }

    private void toSelectGameArea() {
        onShowGameAreaDialog();
    }

    private void toSelectPayType() {
        onShowPayTypeDialog();
    }

    /**
     * Maps the tapped label back to a code by string comparison, updates the row text and saves
     * the code so initData can restore it next time.
     */
    private void onShowPayTypeDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new ClickListDialog();
            payTypeDialog
                    .itemCenter(true) //选项是否居中显示
                    .items(new String[]{"支付宝", "微信支付", "喵喵币(" + userInfo.getUser().getCurrency() + "币)"})
                    .itemClickListener((dialog, pos, item) -> { //选项点击监听器
                        dialog.dismiss();
                        if ("支付宝".equalsIgnoreCase(item.toString())) {
                            payType = "1";
                        } else if ("微信支付".equalsIgnoreCase(item.toString())) {
                            payType = "2";
                        } else if (("喵喵币(" + userInfo.getUser().getCurrency() + "币)").equalsIgnoreCase(item.toString())) {
                            payType = "3";
                        }
                        mBtnPayType.setRightString(item.toString());
                        SPUtils.getInstance().put("payType", payType);
                    });
        }

        payTypeDialog.showInActivity(CreateServiceOrderActivity.this);
    }

    /**
     * Same pattern as the payment dialog, but the area choice is kept only in memory for this
     * screen.
     */
    private void onShowGameAreaDialog() {
        if (gameAreaDialog == null) {
            gameAreaDialog = new ClickListDialog();
            gameAreaDialog
                    .itemCenter(true) //选项是否居中显示
                    .items(new String[]{"QQ", "微信"})
                    .itemClickListener((dialog, pos, item) -> { //选项点击监听器
                        dialog.dismiss();
                        if ("QQ".equalsIgnoreCase(item.toString())) {
                            areaType = "1";
                        } else if ("微信".equalsIgnoreCase(item.toString())) {
                            areaType = "2";
                        }
                        mBtnGameArea.setRightString(item.toString());
                    });
        }

        gameAreaDialog.showInActivity(CreateServiceOrderActivity.this);
    }

    /**
     * 展示时间选择器
     */
    private void toSelectDate() {
        // The earliest selectable time is ten minutes from now.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(TimeUtils.getDateByNow(10, TimeConstants.MIN));
        // The latest allowed time is the last minute of that same day.
        Calendar endDate = (Calendar) startDate.clone();
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        // The flags are in year, month, day, hour, minute, second order, so only the hour and
        // minute wheels are shown and the date comes from startDate.
        boolean[] type = {false, false, false, true, true, false};// 按类型选择时间
        TimePickerBuilder timePickerView = new TimePickerBuilder(CreateServiceOrderActivity.this, (date, v) -> {
            // Rejects a time that has already passed when confirmed, which can happen if the
            // picker stays open past the ten-minute margin.
            if (date.before(TimeUtils.getNowDate())) {
                ToastUtils.showShort("兄dei，时间已经过去了，选个将来的时间？");
            } else {
                // Stored in TimeUtils' default format and sent to the server as this string.
                appointDate = TimeUtils.millis2String(date.getTime());
                mBtnAppointDate.setRightString(appointDate);
            }
        });
        timePickerView.setType(type)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("选择陪练时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    @Override
    public void onCreateOrderSuccess(String orderNO) {
        // Payment starts only after the server returns an order number, using whatever payType
        // holds at that moment.
        toPayOrder(orderNO);
    }

    @Override
    public void onCreateOrderFailed(String errMsg) {
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void onRechargeWePaySuccess(WePayRecharge wePayRecharge) {
        toWePay(wePayRecharge);
    }

    @Override
    public void onRechargeAliPaySuccess(String aliPayParamStr) {
        toAliPay(aliPayParamStr);
    }

    @Override
    public void onRechargeFailed(String errMsg) {
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void onRechargeAipeiPaySuccess(Object obj) {
        createOrderSuccessJump();
    }

    /**
     * Receives WeChat Pay results posted under these EventBus tags; the String payload is not
     * read, and only success moves on to the order-center jump.
     */
    @Subscriber(tag = "wePaySuccess")
    private void wePaySuccess(String obj) {
        ToastUtils.showShort("支付成功");
        createOrderSuccessJump();
    }

    @Subscriber(tag = "wePayFailed")
    private void wePayFailed(String obj) {
        ToastUtils.showShort("支付失败");
    }

    @Subscriber(tag = "wePayCancel")
    private void wePayCancel(String obj) {
        ToastUtils.showShort("取消支付");
    }

    private void toWePay(WePayRecharge wePayRecharge) {
        // The SDK is registered before sending. The PayReq fields come from the server's prepay
        // response, and packageValue is the fixed value the WeChat SDK expects for app payment.
        String app_id = "YOUR_WECHAT_APP_ID";
        IWXAPI msgApi = WXAPIFactory.createWXAPI(CreateServiceOrderActivity.this, app_id);
        msgApi.registerApp(app_id);

        PayReq request = new PayReq();
        request.appId = wePayRecharge.getAppid();
        request.partnerId = wePayRecharge.getPartnerid();
        request.prepayId = wePayRecharge.getPrepayid();
        request.nonceStr = wePayRecharge.getNoncestr();
        request.timeStamp = wePayRecharge.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = wePayRecharge.getPrepayIdSign();
        msgApi.sendReq(request);
    }

    private void toAliPay(final String payInfo) {
        // payV2 blocks, so it runs on a cached background thread; onSuccess then handles the
        // result status back on the main thread, where the toasts are shown.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Map<String, String>>() {
            @Override
            public Map<String, String> doInBackground() {
                PayTask alipay = new PayTask(CreateServiceOrderActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                return result;
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                AliPayResult payResult = new AliPayResult(result);
                // Only status 9000 counts as paid and moves on. For 8000 and 6004 the user is told
                // the payment is still processing and to check the order list; every other code
                // just shows a toast.
                if ("9000".equalsIgnoreCase(payResult.getResultStatus())) {
                    ToastUtils.showShort("订单支付成功");
                    createOrderSuccessJump();
                } else if ("8000".equalsIgnoreCase(payResult.getResultStatus())) {
                    ToastUtils.showLong("正在处理中,请查询商户订单列表中订单的支付状态");
                } else if ("4000".equalsIgnoreCase(payResult.getResultStatus())) {
                    ToastUtils.showShort("订单支付失败");
                } else if ("5000".equalsIgnoreCase(payResult.getResultStatus())) {
                    ToastUtils.showShort("重复请求,请稍后查询");
                } else if ("6001".equalsIgnoreCase(payResult.getResultStatus())) {
                    ToastUtils.showShort("取消支付成功");
                } else if ("6002".equalsIgnoreCase(payResult.getResultStatus())) {
                    ToastUtils.showShort("网络连接出错");
                } else if ("6004".equalsIgnoreCase(payResult.getResultStatus())) {
                    ToastUtils.showShort("正在处理中,请查询商户订单列表中订单的支付状态");
                } else {
                    ToastUtils.showShort("支付错误，请联系客服");
                }
            }

        });
    }

    /**
     * Requires a chosen time. The quantity is read from the stepper at this moment, and the God's
     * ids, the price and the current selections are sent; the seventh argument is always "1".
     */
    private void startCreateOrder() {
        if (TextUtils.isEmpty(appointDate)) {
            ToastUtils.showShort("请选择陪练时间");
            return;
        }

        orderNum = mOrderNum.getNumber();

        mPresenter.createOrder(mGod.getGameId(), mGod.getUserId(), String.valueOf(mGod.getGodId()),
                String.valueOf(orderNum), payType, areaType, "1", String.valueOf(price), appointDate, mDescribes.getText().toString(), drawId);
    }

    /**
     * Any payType other than "1", "2" or "3" sends no payment request.
     */
    private void toPayOrder(String orderNO) {
        if ("1".equalsIgnoreCase(payType)) {
            mPresenter.rechargeAliPay(orderNO, "1");
        } else if ("2".equalsIgnoreCase(payType)) {
            mPresenter.rechargeWePay(orderNO, "2");
        } else if ("3".equals(payType)) {
            mPresenter.rechargeAipei(orderNO, "3");
        }
    }

    /**
     * Navigation starts before finish(), so the order center opens while this screen closes; a
     * chat message is then sent to the God's user.
     */
    private void createOrderSuccessJump() {
        ToastUtils.showShort("下单成功");
        ARouter
                .getInstance()
                .build("/mine/OderCenterActivity")
                .navigation();
        String msg = "我已下单，请在预约时间找我哟!";
        sendMessage(msg);
        finish();
    }

    private void sendMessage(String msg) {
        // Uses a one-to-one conversation keyed by the God's user id; if addElement returns
        // non-zero, nothing is sent.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mGod.getUserId());
        //构造一条消息
        TIMMessage message = new TIMMessage();

        //添加文本内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(msg);

        //将elem添加到消息
        if (message.addElement(elem) != 0) {
            Log.d("lxl", "addElement failed");
            return;
        }
        // Sending is asynchronous and the result is only logged, so a failed message does not
        // affect the completed order.
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                //错误码code和错误描述desc，可用于定位请求失败原因
                Log.d("lxl", "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                Log.e("lxl", "SendMsg ok");
            }
        });
    }

    //地区选择
    private void initAreaOptionPicker(List<String> options, SuperTextView superTextView, String oneName) {

        // Builds a new single-level picker on each tap. Choosing an option shows it on the row and
        // stores it in tagmap under the tag's name as a one-element set, replacing any earlier
        // choice for that tag.
        pvAreaOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                superTextView.setRightString(options.get(options1));

                Set<String> set = new HashSet<>();
                set.add(options.get(options1));
                tagmap.put(oneName, set);
            }
        }).setContentTextSize(20).
                setDividerColor(Color.LTGRAY).
                setSelectOptions(0, 1)
                .setBgColor(getResources().getColor(com.selvolix.aipeiwan.order.R.color.white))
                .setTitleBgColor(getResources().getColor(com.selvolix.aipeiwan.order.R.color.white))
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(getResources().getColor(com.selvolix.aipeiwan.order.R.color.colorAccent))
                .setSubmitColor(getResources().getColor(com.selvolix.aipeiwan.order.R.color.colorAccent))
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        pvAreaOptions.setPicker(options);//添加数据
        pvAreaOptions.show();
    }

    /**
     * Chosen value per tag name, filled by the picker; each entry holds exactly one value, which
     * is "全部" when the first option is picked.
     */
    public Map<String, Set<String>> tagmap = new HashMap<>();

    /**
     * Renders one row per RequstTag, with the tag name on the left and its comma-separated values
     * offered as picker options.
     */
    private class GameTabAdapter extends BaseQuickAdapter<RequstTag, BaseViewHolder> {

        public GameTabAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RequstTag tagheader) {
            SuperTextView superTextView = helper.getView(com.selvolix.aipeiwan.order.R.id.btn_select_area);

            superTextView.setLeftString(tagheader.oneName);
            List<String> stringOptionsItmes = new ArrayList<>();

            String[] sourceStrArray = tagheader.twoName.split(",");

            for (int i = 0; i < sourceStrArray.length; i++) {
                stringOptionsItmes.add(sourceStrArray[i]);
            }
            // "全部" is prepended so index 0 is the default; for twoName "a,b" the options become
            // 全部, a, b, and the row first shows 全部.
            List<String> stringOptionsItmes1 = new ArrayList<>();
            stringOptionsItmes1.add("全部");
            for (String item : stringOptionsItmes) {
                stringOptionsItmes1.add(item);
            }

            superTextView.setRightString(stringOptionsItmes1.get(0));


            // Each bind sets a new listener that captures this row's option list and tag name.
            superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                @Override
                public void onClickListener(SuperTextView superTextView) {
                    //选择第几个区域
                    initAreaOptionPicker(stringOptionsItmes1, superTextView, tagheader.oneName);
                }
            });
        }
    }
}
