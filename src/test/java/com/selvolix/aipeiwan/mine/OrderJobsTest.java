/*
 * Robolectric tests that drive the app's booking and order screens against the test backend,
 * covering coin payment, the buyer's and companion's order lists, refunds and ratings. Setup
 * registers a buyer and a companion with an approved skill at 20 coins a round, and credits the
 * buyer 100 coins. Tests often move an order forward with direct server calls through
 * Account.post, then check what the screens show or the order JSON the backend holds. Each test
 * logs the acting account in before opening a screen. Every screen opened through open is kept so
 * that close can tear it down after the test.
 */
package com.selvolix.aipeiwan.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.CreateServiceOrderActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.EvaluateOrderActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.OderCenterActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.RefundOrderActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.ServerCalls;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs C3 (book a companion and pay with coins) and E1-E4 (my orders as buyer, the orders I took
 * as a companion, a refund request, a rating), driven through the screens against the replacement
 * server. Screens that the app opens through the mine route table are opened with the extras of
 * that call (the table joins the build once every mine screen compiles).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobsTest {
    /**
     * Controllers of the screens opened in the current test; close pauses, stops and destroys each
     * one, then empties the list so the next test starts with none.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Account buyer;
    private Account god;
    private JsonObject skill;

    @Before
    public void accounts() throws Exception {
        // Both accounts are made fresh for every test, so balances and order lists start empty
        // each time.
        buyer = Account.register("玩家");
        god = Account.register("大神");
        // An approved skill: 王者荣耀 at 20 coins a round.
        skill = god.becomeCompanion("1", 20);
        // With 100 coins, one 20-coin round leaves 80, which is the balance the coin-payment
        // assertions expect.
        Backend.server().creditCoins(buyer.userId, 100);
    }

    @After
    public void close() {
        // Activities are taken down in the order they were opened.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    @Test
    public void c3_bookACompanionAndPayWithCoins() throws Exception {
        // The session must be saved before the booking screen is built.
        buyer.logIn();
        CreateServiceOrderActivity booking = book();
        View root = root(booking);
        // The price line reads the skill's price of 20 in the screen's "币/局" format.
        assertTrue(Ui.texts(root).contains("20币/局"));
        assertTrue(Ui.texts(root).contains("王者荣耀"));

        // Any later time of the day can be chosen, up to 23:59.
        tap(booking, "请选择");
        // The time picker is the most recent dialog; its view holds the wheels, the first for
        // hours and the second for minutes.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup wheels = (ViewGroup) shadowOf(picker).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(23);
        ((NumberPicker) wheels.getChildAt(1)).setValue(59);
        // Confirming the dialog writes the chosen time back into the form; the short settle lets
        // that update reach the views.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle(50);
        // The match includes the leading space and trailing colon, so it picks out a time of day
        // on the screen and not some other text.
        assertTrue(Ui.texts(root).toString(), Ui.texts(root).toString().contains(" 23:59:"));
        // The label carries the balance in the form "(100.0币)", which matches the 100 coins
        // credited in setup.
        choosePayType(booking, "喵喵币(100.0币)");
        tap(booking, "立即下单");

        // A successful order closes the booking screen, so the test waits for it to finish before
        // it reads the toast and the balance.
        assertTrue("the booking screen closes", Ui.idleUntil(booking::isFinishing));
        assertEquals("下单成功", toast());
        // The balance goes from 100 to 80, one round at 20 coins; 0.001 is the tolerance for
        // comparing doubles.
        assertEquals(80, Backend.server().coins(buyer.userId), 0.001);
        // Reads the buyer's list with type "1" and searchType "1" and takes its first entry; the
        // test expects exactly this order to be there.
        JsonObject order = buyer.orders("1", "1").get(0).getAsJsonObject();
        assertEquals(1, order.get("status").getAsInt());
        // allPrice comes back as the string "20.0", and a coin payment is stored with payType "3".
        assertEquals("20.0", order.get("allPrice").getAsString());
        assertEquals("3", order.get("payType").getAsString());
    }

    /** Too few coins, no time chosen, Alipay: the order is not paid and the coins stay. */
    @Test
    public void bookingIsNotPaidWithoutTimeEnoughCoinsOrAPaidAlipay() throws Exception {
        buyer.logIn();
        CreateServiceOrderActivity booking = book();
        // With no time chosen, the form stops at the time check before any payment is tried.
        tap(booking, "立即下单");
        assertEquals("请选择陪练时间", toast());

        chooseTime(booking);
        // Each "+" adds a round at 20 coins, and five more rounds push the total past the 100
        // coins credited in setup.
        for (int i = 0; i < 5; i++) {
            tap(booking, "+");
        }
        choosePayType(booking, "喵喵币(100.0币)");
        tap(booking, "立即下单");
        // The refusal arrives after a server round trip, so the test polls for the toast rather
        // than reading it once.
        assertTrue(Ui.idleUntil(() -> "喵喵币余额不足，请先充值".equals(toast())));
        assertFalse(booking.isFinishing());
        // The balance is unchanged at 100, so nothing was deducted.
        assertEquals(100, Backend.server().coins(buyer.userId), 0.001);

        choosePayType(booking, "支付宝");
        tap(booking, "立即下单");
        // The payment is never completed under the test runner, and the screen reports it as
        // cancelled and stays open.
        assertTrue(Ui.idleUntil(() -> "取消支付成功".equals(toast())));
        assertFalse(booking.isFinishing());
        // Every order this buyer created stays at status 0, whether the coin attempt or the
        // cancelled attempt created it.
        for (com.google.gson.JsonElement o : buyer.orders("1", "1")) {
            assertEquals(0, o.getAsJsonObject().get("status").getAsInt());
        }
    }

    @Test
    public void e1_myOrdersShowEachStatusWithItsActions() throws Exception {
        // The order is created and paid over the server with the companion's skill before the list
        // screen opens, so the first load shows it.
        String orderId = buyer.placeOrder(skill);
        buyer.logIn();
        OderCenterActivity center = orderCenter();
        View root = root(center);
        // The list loads asynchronously, so the test waits for the first status label before
        // checking the others on the same row.
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("待陪练确认")));
        assertTrue(Ui.texts(root).contains("进行中"));
        assertTrue(Ui.texts(root).contains("已支付:20币"));

        // Confirming as the companion changes the order on the server only; the open list keeps
        // its old rows until refresh pulls them again.
        god.post("order/sellerConfirmOrder", "orderId", orderId);
        refresh(center);
        assertTrue(Ui.idleUntil(() -> Ui.withText(root, "同意") != null));
        // The buyer's agreement moves the order to status 7, and the row then offers a refund
        // request.
        tap(center, "同意");
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("服务中")));
        assertEquals(7, status(orderId));
        assertTrue(Ui.texts(root).contains("申请退款"));

        // Ending the service gives status 8 and turns the row's action into a rating.
        tap(center, "服务完毕");
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("评价陪练")));
        assertTrue(Ui.texts(root).contains("已完成"));
        assertEquals(8, status(orderId));
    }

    @Test
    public void e2_companionTakesOrRefusesOrdersAndAnswersRefunds() throws Exception {
        // Placing two orders spends 40 of the buyer's coins and leaves 60.
        String taken = buyer.placeOrder(skill);
        String refused = buyer.placeOrder(skill);
        god.logIn();
        OderCenterActivity center = orderCenter();
        View root = root(center);
        tapTab(center, "我的接单");
        // The companion's tab shows one "立即服务" button per waiting order; a count of 2 proves both
        // orders were loaded.
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).stream().filter("立即服务"::equals).count() == 2));

        // The newest (refused) is listed first.
        tap(center, "取消订单");
        // Refusing asks for confirmation in a dialog, and the positive button sends the
        // cancellation.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("您已取消订单")));
        assertEquals(4, status(refused));
        // The refused order's 20 coins go back to the buyer, 60 + 20 = 80, and the order's status
        // becomes 4.
        assertEquals(80, Backend.server().coins(buyer.userId), 0.001);

        // Only the taken order is left with this button, so the tap cannot hit the refused one.
        tap(center, "立即服务");
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("等待买家确认")));
        assertEquals(5, status(taken));

        // The buyer confirms and then asks for a refund over the server, so the companion's list
        // must be refreshed before it can show the request.
        buyer.post("order/buyerConfirmOrder", "orderId", taken);
        buyer.post("orderRefund/submitRefundOrder", "orderId", taken, "refundDes", "没来");
        refresh(center);
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("买家申请退款")));
        tap(center, "同意退款");
        // The status is polled on the server, because agreeing returns no toast the test waits on.
        assertTrue(Ui.idleUntil(() -> status(taken) == 11));
        // The refund restores the last 20 coins, 80 + 20 = 100, so the buyer ends with the balance
        // credited in setup.
        assertEquals(100, Backend.server().coins(buyer.userId), 0.001);
    }

    @Test
    public void e3_requestARefund() throws Exception {
        // The order is moved to the in-service state over the server, so the refund screen can be
        // opened directly.
        String orderId = buyer.placeOrder(skill);
        god.post("order/sellerConfirmOrder", "orderId", orderId);
        buyer.post("order/buyerConfirmOrder", "orderId", orderId);
        buyer.logIn();
        // What 我的下单's 申请退款 opens for an order in service.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundOrderActivity.class)
                .putExtra("SUBMIT_REFUND_ISFAST", false)
                .putExtra("SUBMIT_REFUND_ALLMONEY", "20.0")
                .putExtra("SUBMIT_REFUND_SELLER", new Gson().toJson(skill.get("user")))
                .putExtra("SUBMIT_REFUND_REFUNDMONEY", "20.0")
                .putExtra("SUBMIT_REFUND_ORDERID", orderId)
                .putExtra("SUBMIT_REFUND_FASTDETAILID", "");
        // The extras fix the refund amount at 20.0, and the screen shows that amount as fixed.
        RefundOrderActivity refund = open(RefundOrderActivity.class, intent);
        assertTrue(Ui.texts(root(refund)).contains("退款金额：20.0币(不可修改)"));

        // An empty description is refused on the screen, before anything is sent.
        tap(refund, "提交");
        assertEquals("请输入退款说明", toast());
        ((EditText) refund.findViewById(R.id.etRefundDesc)).setText("陪练没有上线");
        tap(refund, "提交");
        // On success the screen finishes with RESULT_OK, which the order list that opened it would
        // receive.
        assertTrue(Ui.idleUntil(refund::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        JsonObject order = order(orderId);
        // The request sets status 10 and refundType 1, and the description is kept in refundDes.
        assertEquals(10, order.get("status").getAsInt());
        assertEquals(1, order.get("refundType").getAsInt());
        assertEquals("陪练没有上线", order.get("refundDes").getAsString());
    }

    @Test
    public void e4_rateAFinishedOrder() throws Exception {
        // Seller confirm, buyer confirm and buyer end together bring the order to the finished
        // state, which is the one that can be rated.
        String orderId = buyer.placeOrder(skill);
        god.post("order/sellerConfirmOrder", "orderId", orderId);
        buyer.post("order/buyerConfirmOrder", "orderId", orderId);
        buyer.post("order/buyerEndOrder", "orderId", orderId);
        buyer.logIn();
        // What 我的下单's 评价陪练 opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateOrderActivity.class)
                .putExtra("SUBMIT_REFUND_ORDERID", orderId);
        // Only the order id is passed, under the same extra key the refund screen uses.
        EvaluateOrderActivity rate = open(EvaluateOrderActivity.class, intent);
        RatingBar stars = rate.findViewById(R.id.ratingBar);
        stars.setRating(4);
        ((EditText) rate.findViewById(R.id.etContent)).setText("很会带");
        tap(rate, "提交评价");

        assertTrue(Ui.idleUntil(rate::isFinishing));
        JsonObject order = order(orderId);
        assertEquals(9, order.get("status").getAsInt());
        // The server keeps the rating as orderComment, with the stars in fraction and the text in
        // content.
        assertEquals(4, order.getAsJsonObject("orderComment").get("fraction").getAsInt());
        assertEquals("很会带", order.getAsJsonObject("orderComment").get("content").getAsString());
        // The companion's skill now shows the rating and the finished order.
        JsonObject rated = god.post("god/getGodsByUserId", "id", String.valueOf(god.userId), "pageNum", "1", "pageSize", "10")
                .getAsJsonObject("data").getAsJsonObject("gods").getAsJsonArray("gods").get(0).getAsJsonObject();
        // With one rated order at 4 stars, the skill's score reads "4.0" and its order count is 1.
        assertEquals("4.0", rated.get("godScore").getAsString());
        assertEquals(1, rated.get("orderNum").getAsInt());
    }

    // ---- screens ----

    /** The booking screen, as the skill page's 下单 opens it (/mine/CreateOrderActivity with PARCELABLE_GOD). */
    private CreateServiceOrderActivity book() {
        // The skill JSON from the server is mapped onto the app's God entity and passed as the
        // parcelable extra that the booking screen reads.
        God parcel = new Gson().fromJson(skill, God.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateServiceOrderActivity.class)
                .putExtra("PARCELABLE_GOD", parcel);
        // open builds the screen through its whole startup and records it for teardown.
        return open(CreateServiceOrderActivity.class, intent);
    }

    /** 我的订单, as the mine tab opens it (/mine/OderCenterActivity). */
    private OderCenterActivity orderCenter() {
        return open(OderCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), OderCenterActivity.class));
    }

    /**
     * Accepts the picker's default time, then checks that the placeholder "请选择" is gone, which
     * shows a time was written into the form.
     */
    private void chooseTime(Activity activity) {
        tap(activity, "请选择");
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle(50);
        assertFalse(Ui.texts(root(activity)).contains("请选择"));
    }

    /** Taps the pay-type row's current choice and picks the item from the list that opens. */
    private void choosePayType(Activity activity, String item) {
        // The list items are clicked by position, so this array must keep the same order as the
        // dialog's list.
        String[] items = {"支付宝", "微信支付", "喵喵币(100.0币)"};
        View row = activity.findViewById(R.id.btn_pay_type);
        View current = null;
        // Keeps the first label found in the row, so whichever of the three payment types is
        // showing becomes the view to tap.
        for (String label : items) {
            current = current != null ? current : Ui.withText(row, label);
        }
        assertNotNull(current);
        current.performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // The position of the wanted label in items is the item clicked; a label not in the array
        // gives -1.
        shadowOf(list).clickOnItem(java.util.Arrays.asList(items).indexOf(item));
        Ui.settle(50);
        assertNotNull(Ui.withText(row, item));
    }

    /**
     * Finds the tab by its title and clicks the title's parent view, then waits long enough for
     * the pager to switch pages.
     */
    private void tapTab(Activity activity, String title) {
        View tab = Ui.withText(root(activity), title);
        assertNotNull(tab);
        ((View) tab.getParent()).performClick();
        Ui.settle(300);
    }

    /** Pulls down the list of the tab on show. */
    private static void refresh(OderCenterActivity center) {
        // Lets pending loads and page changes settle before it reads the pager's current item.
        Ui.settle(300);
        ViewPager pager = center.findViewById(R.id.contentViewPager);
        // The fragment for the current page is taken from the pager's adapter, and its view must
        // already exist for the refresh layout to be found.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        SmartRefreshLayout layout = page.getView().findViewById(R.id.smartRefreshLayout);
        // autoRefresh returns whether a refresh was started; a false result fails the test rather
        // than leaving the list stale.
        assertTrue(layout.autoRefresh());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume, and the intent supplies the
        // extras the screen reads.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Recording the controller lets close take the screen down after the test.
        screens.add(screen);
        Ui.settle(100);
        return screen.get();
    }

    /**
     * Looks up a TextView by its exact text under the activity's root, clicks it, and waits 100 ms
     * for the result.
     */
    private static void tap(Activity activity, String text) {
        TextView view = Ui.withText(root(activity), text);
        assertNotNull("no " + text + " on the screen", view);
        view.performClick();
        Ui.settle(100);
    }

    /**
     * Reads the order's status as the backend holds it, not as any screen shows it.
     */
    private static int status(String orderId) {
        return order(orderId).get("status").getAsInt();
    }

    /**
     * The backend returns the order as a JSON string, which is parsed into an object on every
     * call.
     */
    private static JsonObject order(String orderId) {
        return JsonParser.parseString(Backend.server().order(orderId)).getAsJsonObject();
    }

    /** A user made on the server directly, as earlier visits would have left them. */
    static final class Account {
        /**
         * The session token sent with this account's server calls.
         */
        final String token;
        final int userId;

        Account(String token, int userId) {
            this.token = token;
            this.userId = userId;
        }

        /**
         * Registers a new phone number and sets the user's name and sex over the server.
         */
        static Account register(String name) {
            String phone = Users.newPhone();
            JsonObject login = Users.register(phone);
            String token = login.get("token").getAsString();
            // The phone's characters from index 7 on are added to the name, so each registered
            // account ends up with a different name.
            ServerCalls.post(token, "user/info/updateUserBasicInfo", "userName", name + phone.substring(7), "sex", "0");
            return new Account(token, login.get("userId").getAsInt());
        }

        /** Verified, applies for the game's skill at the price; the operator approves it. Answers the God. */
        JsonObject becomeCompanion(String gameId, int price) {
            // Verification comes first, then the skill application, then approval; the skill read
            // back afterwards is the first entry of the user's list.
            Users.verify(token);
            post("god/applyGod2", "gameId", gameId, "price", String.valueOf(price), "skillDesc", "带你上分", "voice", "1");
            Users.approve(userId);
            return post("god/getGodsByUserId", "id", String.valueOf(userId), "pageNum", "1", "pageSize", "10")
                    .getAsJsonObject("data").getAsJsonObject("gods").getAsJsonArray("gods").get(0).getAsJsonObject();
        }

        /** Saves the session as the login does (userId, token, user_info). */
        void logIn() {
            Users.logIn(token);
        }

        /** Books the skill for one round in an hour and pays it with coins; returns the order id. */
        String placeOrder(JsonObject skill) {
            // Creates a one-round order of the skill at its own price, then pays it with payType
            // "3", the coin payment, which takes 20 of the buyer's coins.
            String orderId = post("order/createOrder", "gameId", skill.get("gameId").getAsString(),
                    "sellerId", skill.get("userId").getAsString(), "godId", skill.get("godId").getAsString(),
                    "number", "1", "payType", "3", "areaType", "1", "sysType", "1",
                    "singlePrice", skill.get("price").getAsString(), "appointDate", "2030-01-01 20:00:00",
                    "describes", "", "drawId", "").getAsJsonObject("data").get("orderId").getAsString();
            post("order/payOrder", "orderId", orderId, "payType", "3");
            return orderId;
        }

        /**
         * Reads up to 50 orders of the given type and search type from the first page.
         */
        JsonArray orders(String type, String searchType) {
            return post("order/getOrderList", "type", type, "searchType", searchType, "pageNum", "1", "pageSize", "50")
                    .getAsJsonObject("data").getAsJsonArray("list");
        }

        /**
         * Sends a form post with this account's token; form holds name and value pairs in turn.
         */
        JsonObject post(String path, String... form) {
            return ServerCalls.post(token, path, form);
        }
    }
}
