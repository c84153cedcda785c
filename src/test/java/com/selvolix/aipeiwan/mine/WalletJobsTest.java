/*
 * Tests the sign-in, coupon, wallet, recharge and income screens end to end. Each test logs in a
 * new user, opens screens from ARouter routes or from the intents their buttons start, and taps
 * them. It then checks both the toasts and texts on screen and the user's record on the server.
 * The route helper lets ARouter start a screen and takes the intent it made; open builds the
 * screen from that intent with Robolectric and keeps its controller so close can end it. The
 * Alipay outcome is set through a static test switch, cleared before and after every test, and
 * Alipay's notice to the server is posted directly.
 */
package com.selvolix.aipeiwan.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.ChangeMiaoActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.ChangeRecordActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyCouponActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyShouRuActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyShouRuActivity2;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyWalletActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.RechargeActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.RechargeListActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SignActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Screens;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;
import com.selvolix.aipeiwan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.selvolix.aipeiwan.testing.Screens.nextScreen;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.ServerCalls.post;
import static com.selvolix.aipeiwan.testing.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs G7 (daily sign-in), G8 (coupons), G9 (wallet and recharge) and D6 (income and its move into
 * coins), driven through their screens against the replacement server. The screens are opened
 * through the routes and extras that the mine tab's ARouter calls use, or by their own buttons.
 */
@RunWith(AppTestRunner.class)
public class WalletJobsTest {

    /**
     * Controllers in the order the screens were opened; g9 relies on the wallet being first.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private String token;
    /**
     * The logged-in user's id, read from the saved login reply; d6 records income for it.
     */
    private int userId;

    @Before
    public void logIn() throws Exception {
        // The paid switch is static, so it is cleared here and in close to keep one test's setting
        // out of the next.
        PayTask.setPaidForTests(false);
        // The first call to user keeps its phone, and the server's trade lookups are made by that
        // phone.
        token = user("钱包用户");
        // saveLogin stores the session the screens use; its reply carries the user id.
        userId = Users.saveLogin(token).getAsJsonObject("user").get("userId").getAsInt();
    }

    @After
    public void close() {
        PayTask.setPaidForTests(false);
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void g7_signingInMarksTheFirstDayAndEarnsItsAward() throws Exception {
        // Expects a seven-day grid whose awards include 5G and 50G, with day 0 not yet signed.
        SignActivity sign = open(SignActivity.class, route(ARouter.getInstance().build("/mine/SignActivity")));
        assertTrue(Ui.idleUntil(() -> texts(sign).contains("签到第7天")));
        assertTrue(texts(sign).contains("5G"));
        assertTrue(texts(sign).contains("50G"));
        assertEquals(R.drawable.ic_sign_normal_background, dayPicture(sign, 0));

        // Signing in on day 0 switches only that day's picture and brings vipExperience to 5, the
        // award shown.
        tapItem(sign.findViewById(R.id.recyclerView), 0);
        assertTrue(Ui.idleUntil(() -> "签到成功".equals(toast())));
        // Polled, because the grid redraws only after the server replies.
        assertTrue(Ui.idleUntil(() -> dayPicture(sign, 0) == R.drawable.ic_sign_signed_background));
        assertEquals(R.drawable.ic_sign_normal_background, dayPicture(sign, 1));
        assertEquals(5, me().get("vipExperience").getAsInt());
        // The server's own count of consecutive days is 1 after one sign-in.
        JsonObject series = post(token, "user/sign/getSignSeries").getAsJsonObject("data").getAsJsonObject("sign");
        assertEquals(1, series.get("continuous").getAsInt());
    }

    @Test
    public void g8_drawnCouponsAreListed() throws Exception {
        // The coupons are drawn on the server before the screen opens, so the list comes from its
        // first load.
        post(token, "user/coupon/drawCoupon", "couponId", "1");
        post(token, "user/coupon/drawCoupon", "couponId", "2");
        MyCouponActivity coupons = open(MyCouponActivity.class, route(ARouter.getInstance().build("/mine/MyCouponActivity")));
        assertTrue(Ui.idleUntil(() -> texts(coupons).contains("满50元可用")));
        List<String> texts = texts(coupons);
        assertTrue(texts.toString(), texts.contains("10"));
        assertTrue(texts.toString(), texts.contains("5"));
        // The two expiry dates are 7 and 3 days from today, printed as ISO dates.
        assertTrue(texts.toString(), texts.contains("有效期至" + LocalDate.now().plusDays(7)));
        assertTrue(texts.toString(), texts.contains("有效期至" + LocalDate.now().plusDays(3)));
        // The coupon without a threshold shows none.
        assertEquals(1, texts.stream().filter(t -> t.startsWith("满")).count());
        // The server's first page for type 1 lists both drawn coupons.
        assertEquals(2, post(token, "user/coupon/getCouponList", "type", "1", "pageNum", "1", "pageSize", "10")
                .getAsJsonObject("data").getAsJsonArray("drawList").size());
    }

    /** G9: a paid Alipay recharge; the coins arrive when Alipay tells the server, and the wallet and the history show them. */
    @Test
    public void g9_paidRechargeRaisesTheCoinBalance() throws Exception {
        MyWalletActivity wallet = open(MyWalletActivity.class, route(ARouter.getInstance().build("/mine/MyWalletActivity")
                .withDouble("my_currency", 0).withDouble("my_currency1", 0).withString("my_currency2", "0")));
        // The wallet opens with zero in its extras and shows the coin account as 0.0 once loaded.
        assertTrue(Ui.idleUntil(() -> texts(wallet).contains("账户(币)\n0.0")));

        tap(Ui.withText(root(wallet), "充值"));
        RechargeActivity recharge = open(RechargeActivity.class, nextScreen());
        // A typed amount gives way to a tapped one.
        ((EditText) recharge.findViewById(R.id.input_money)).setText("50");
        // Typing 50 and then tapping item 1 leaves the button at 30, so the tapped price replaces
        // the typed one.
        tapItem(recharge.findViewById(R.id.rechargeRv), 1);
        tapRow(recharge, "支付宝支付");
        // Set before the recharge tap, so the faked Alipay call reports success.
        PayTask.setPaidForTests(true);
        tap(Ui.withText(root(recharge), "立即充值30元"));
        assertTrue(Ui.idleUntil(() -> "订单支付成功".equals(toast())));
        // A successful payment on the client alone credits no coins; the balance is still 0.0.
        assertEquals(0.0, me().get("currency").getAsDouble(), 0);

        // Alipay's notice to the server.
        String tradeNo = Backend.server().wallet.lastTradeNo(phone);
        // Posted with no token, as Alipay's notice would be; it marks the recharge's trade paid,
        // so currency becomes 30.0.
        post(null, "recharge/payNotify", "out_trade_no", tradeNo, "trade_status", "TRADE_SUCCESS");
        assertEquals(30.0, me().get("currency").getAsDouble(), 0);

        // The menu item opens the history, which lists the trade number and the 30.0 amount.
        shadowOf(recharge).clickMenuItem(R.id.recharged_list);
        RechargeListActivity history = open(RechargeListActivity.class, nextScreen());
        assertTrue(Ui.idleUntil(() -> texts(history).toString().contains("订单ID：" + tradeNo)));
        assertTrue(texts(history).toString().contains("充值金额: ¥30.0"));

        // Back on the wallet, which asks for the balance again.
        for (int i = screens.size() - 1; i > 0; i--) {
            // Destroys the history and recharge screens from the top down and removes them, so
            // close does not end them a second time; index 0, the wallet, stays.
            screens.remove(i).pause().stop().destroy();
        }
        // Taking the wallet through pause, stop, restart and resume makes it ask for the balance
        // again, which is now 30.0.
        screens.get(0).pause().stop().restart().resume();
        assertTrue(Ui.idleUntil(() -> texts(wallet).contains("账户(币)\n30.0")));
    }

    /** The recharge screen's checks, an unpaid Alipay payment and a cancelled WeChat payment credit nothing. */
    @Test
    public void rechargeNeedsAnAmountAndAWayAndUnpaidCreditsNothing() throws Exception {
        RechargeActivity recharge = open(RechargeActivity.class, route(ARouter.getInstance().build("/mine/RechargeActivity")
                .withDouble("my_balance", 0)));
        // With nothing tapped or typed the button reads 0, and the amount is the first check to
        // fail.
        tap(Ui.withText(root(recharge), "立即充值0元"));
        assertEquals("请选择支付金额", toast());
        // Item 0 sets 10; with no payment way picked, the next check fails.
        tapItem(recharge.findViewById(R.id.rechargeRv), 0);
        tap(Ui.withText(root(recharge), "立即充值10元"));
        assertEquals("请选择支付方式", toast());

        tapRow(recharge, "支付宝支付");
        ((EditText) recharge.findViewById(R.id.input_money)).setText(".");
        // A lone dot goes into the button text and fails the amount check, even with Alipay
        // picked.
        tap(Ui.withText(root(recharge), "立即充值.元"));
        assertEquals("请输入正确的金额", toast());
        // Tapping item 0 again replaces the dot with 10.
        tapItem(recharge.findViewById(R.id.rechargeRv), 0);
        tap(Ui.withText(root(recharge), "立即充值10元"));
        // The paid switch is off, so the faked Alipay call ends cancelled, yet the order already
        // exists on the server.
        assertTrue(Ui.idleUntil(() -> "取消支付成功".equals(toast())));
        assertNotNull(Backend.server().wallet.lastTradeNo(phone));

        // WeChat: the order is made, but no WeChat app is here to pay it.
        String aliTradeNo = Backend.server().wallet.lastTradeNo(phone);
        tapRow(recharge, "微信支付");
        tap(Ui.withText(root(recharge), "立即充值10元"));
        // A new trade number shows the WeChat order was made.
        assertTrue(Ui.idleUntil(() -> !aliTradeNo.equals(Backend.server().wallet.lastTradeNo(phone))));
        // The WeChat result screen is opened by hand with an empty intent, and open fills in its
        // class.
        WXPayEntryActivity wePay = open(WXPayEntryActivity.class, new Intent());
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A user-cancel result is fed straight to the screen's onResp.
        wePay.onResp(cancelled);
        assertTrue(Ui.idleUntil(() -> "取消支付".equals(toast())));
        // Neither payment credited coins, and the recharge history stays empty.
        assertEquals(0.0, me().get("currency").getAsDouble(), 0);
        assertEquals(0, post(token, "recharge/getRechargeList", "pageNum", "0", "pageSize", "20")
                .getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("rows").size());
    }

    /** D6: a god's income from a settled order is listed, and part of it is moved into coins. */
    @Test
    public void d6_incomeIsListedAndMovedIntoCoins() throws Exception {
        // A second user acts as the buyer; the kept phone stays the first user's.
        int buyer = Users.info(user("下单用户")).get("userId").getAsInt();
        // Income for the logged-in user from this buyer under order DD20261; the screens then show
        // it as 36.0 with a 4.0 service fee and 20.0局.
        Backend.server().wallet.recordIncome(userId, buyer, 1, 20, 2, "DD20261", 4);

        MyShouRuActivity income = open(MyShouRuActivity.class, route(ARouter.getInstance().build("/mine/MyShouRuActivity")
                .withDouble("my_currency", 0).withDouble("my_currency1", 0).withString("my_currency2", "0")
                .withInt("userid", userId)));
        assertTrue(Ui.idleUntil(() -> texts(income).contains("订单号:DD20261")));
        List<String> texts = texts(income);
        // This month's income and the balance both read 36.0.
        assertTrue(texts.toString(), texts.contains("本月收益\n36.0"));
        assertTrue(texts.toString(), texts.contains("余额\n36.0"));
        assertTrue(texts.toString(), texts.contains("服务费:4.0币"));
        assertTrue(texts.toString(), texts.contains("36.0币"));
        assertTrue(texts.toString(), texts.contains("王者荣耀") && texts.contains("20.0局"));
        tap(Ui.withText(root(income), "提现"));
        // The withdraw button answers with a toast, and the transfer button stays visible.
        assertEquals("请关注喵喵陪练公众号提现", toast());
        assertTrue(Ui.withText(root(income), "转入喵币").isShown());
        // The month picked in the date picker (ARouter /mine/MyShouRuActivity2, "date").
        String month = LocalDate.now().toString().substring(0, 7);
        MyShouRuActivity2 ofMonth = open(MyShouRuActivity2.class, route(ARouter.getInstance().build("/mine/MyShouRuActivity2")
                .withString("date", month)));
        assertTrue(Ui.idleUntil(() -> texts(ofMonth).contains("订单号:DD20261")));
        assertTrue(texts(ofMonth).contains(month));

        // The transfer screen opens from the income screen's button.
        tap(Ui.withText(root(income), "转入喵币"));
        ChangeMiaoActivity change = open(ChangeMiaoActivity.class, nextScreen());
        assertTrue(Ui.idleUntil(() -> texts(change).contains("10币")));
        // Item 0 is the 10-coin price; moving it takes the balance from 36.0 to 26.0 and leaves
        // 10.0 coins.
        tapItem(change.findViewById(R.id.rvPrice), 0);
        tap(Ui.withText(root(change), "确认转入"));
        assertTrue(Ui.idleUntil(() -> "转入成功".equals(toast())));
        JsonObject me = me();
        assertEquals(26.0, me.get("balance").getAsDouble(), 0);
        assertEquals(10.0, me.get("currency").getAsDouble(), 0);
        // The server's newest change record holds the amount as the string 10.
        assertEquals("10", post(token, "god/change/getChangeRrcordList", "pageNum", "1", "pageSize", "20")
                .getAsJsonObject("data").getAsJsonArray("changeRecordList").get(0).getAsJsonObject()
                .get("changeMoney").getAsString());
        // The record screen opens from the transfer screen and lists the same transfer.
        tap(Ui.withText(root(change), "转入记录"));
        ChangeRecordActivity records = open(ChangeRecordActivity.class, nextScreen());
        assertTrue(Ui.idleUntil(() -> texts(records).contains("转入10币")));
    }

    /** Signing in twice a day, moving more than the balance or moving nothing show why, and change nothing. */
    @Test
    public void secondSignInAndTooLargeOrMissingTransferAreRefused() throws Exception {
        // One sign-in is made on the server first, so the screen opens on day 2 and the tap is a
        // second sign-in for today.
        post(token, "user/sign/createSign");
        SignActivity sign = open(SignActivity.class, route(ARouter.getInstance().build("/mine/SignActivity")));
        assertTrue(Ui.idleUntil(() -> texts(sign).contains("签到第2天")));
        tapItem(sign.findViewById(R.id.recyclerView), 1);
        assertTrue(Ui.idleUntil(() -> "今天已经签到过了".equals(toast())));
        // Still 5, the award from the first sign-in only.
        assertEquals(5, me().get("vipExperience").getAsInt());

        ChangeMiaoActivity change = open(ChangeMiaoActivity.class, route(ARouter.getInstance().build("/mine/ChangeMiaoActivity")));
        // Waits for the prices to load before tapping.
        assertTrue(Ui.idleUntil(() -> texts(change).contains("50币")));
        // Confirming with no price picked is refused at once.
        tap(Ui.withText(root(change), "确认转入"));
        assertEquals("请选择转入金额", toast());
        // This new user has no income balance, so the price at item 1 is refused as too much, and
        // the coins stay 0.0.
        tapItem(change.findViewById(R.id.rvPrice), 1);
        tap(Ui.withText(root(change), "确认转入"));
        assertTrue(Ui.idleUntil(() -> "余额不足".equals(toast())));
        assertEquals(0.0, me().get("currency").getAsDouble(), 0);
    }

    // ---- the user's side ----

    private String phone;

    /** The intent that the app's ARouter call makes for this route and its extras. */
    private static Intent route(Postcard postcard) {
        // ARouter starts the screen from the application context; nextScreen then takes the
        // started intent, extras included.
        postcard.navigation(RuntimeEnvironment.getApplication());
        return nextScreen();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Intents built by hand, like the WeChat one, carry no component, so the requested class
        // is filled in before the check.
        if (intent.getComponent() == null) {
            intent.setClass(RuntimeEnvironment.getApplication(), type);
        }
        // A route that leads to another screen fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Kept so close, or g9's back step, can end it.
        screens.add(screen);
        Ui.settle(50);
        return screen.get();
    }

    private static List<String> texts(Activity activity) {
        return Ui.texts(root(activity));
    }

    private static void tap(View view) {
        assertNotNull(view);
        // Refuses to tap a view the user could not see.
        assertTrue(view.isShown());
        Screens.tap(view);
    }

    /** Taps a SuperTextView row by its left text. */
    private static void tapRow(Activity activity, String text) {
        // The label's parent is the row that takes the click.
        tap((View) Ui.withText(root(activity), text).getParent());
    }

    private static void tapItem(RecyclerView list, int position) {
        // Waits for the list to make that item; if it never does, getChildAt returns null and
        // tap's null check fails.
        Ui.idleUntil(() -> list.getChildCount() > position);
        tap(list.getChildAt(position));
    }

    /** The picture resource of a day on the sign-in grid. */
    private static int dayPicture(SignActivity sign, int day) {
        RecyclerView grid = sign.findViewById(R.id.recyclerView);
        // Returns 0 while the grid has not yet made that day's view, so polling with this method
        // does not throw; 0 is never a resource id.
        if (grid.getChildCount() <= day) {
            return 0;
        }
        ImageView picture = grid.getChildAt(day).findViewById(R.id.iv_sign_desc);
        // The resource id the shown drawable was loaded from.
        return shadowOf(picture.getDrawable()).getCreatedFromResId();
    }

    // ---- the server's side ----

    /** The logged-in user as the server holds it. */
    private JsonObject me() {
        // Read fresh on each call, so the asserts see the server's current balance and coins.
        return Users.info(token);
    }

    /** Registers and logs in a new user; returns its token. The first one's phone is kept. */
    private String user(String name) {
        String p = Users.newPhone();
        // Only the first user's phone is kept; later calls leave it unchanged.
        if (phone == null) {
            phone = p;
        }
        String t = Users.register(p).get("token").getAsString();
        // Sets the display name on the server before the token is handed back.
        post(t, "user/info/updateUserBasicInfo", "userName", name);
        return t;
    }
}
