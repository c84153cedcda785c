/*
 * Tests the quick-order flow end to end against the shared server: the buyer's form, companions
 * grabbing, the buyer picking and confirming, ending the service, rating and refunds. Setup goes
 * through the server's own endpoints: buyerWithCoins makes a credited buyer and logs it in,
 * companion makes an approved god open to grabs, quickOrder creates and pays an order, and
 * inService has a companion take it and the buyer confirm it. Each test then drives the real
 * screens, opened through ARouter or plain intents, and reads state straight from the server's
 * store through order() and place(). clear() has to run before any ARouter navigation.
 */
package com.selvolix.aipeiwan.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.message.mvp.ui.activity.OrderCenterActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.EvaluateOrderActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.OderCenterActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.RefundOrderActivity;
import com.selvolix.aipeiwan.order.mvp.ui.activity.QuickOrderingActivity;
import com.selvolix.aipeiwan.order.mvp.ui.activity.QuickOrderingStateActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Screens;
import com.selvolix.aipeiwan.testing.ServerCalls;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Random;

import static com.selvolix.aipeiwan.order.OrderingGodHallTest.login;
import static com.selvolix.aipeiwan.order.OrderingGodHallTest.user;
import static com.selvolix.aipeiwan.testing.Screens.nextScreen;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.ServerCalls.post;
import static com.selvolix.aipeiwan.testing.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * C2 place a quick order, C4 follow it and pick among the companions who grabbed it, D1 a
 * companion grabs quick orders in the order centre.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuickOrderJobsTest {
    /**
     * A random suffix from 1000 to 9999 (nextInt(9000) gives 0 to 8999) added to every nickname,
     * so this run's users are told apart on the shared server.
     */
    private static final String RUN = String.valueOf(1000 + new Random().nextInt(9000));
    /**
     * The game given to the form: id 1, priced per 局 from 5 to 100, the range the form shows as
     * its hint 5 ~ 100.
     */
    private static final String KING = "{\"gameId\":\"1\",\"gameName\":\"王者荣耀\",\"company\":\"局\",\"minPrice\":5,\"maxPrice\":100}";

    /**
     * Opens every screen of a test and finishes them all in close().
     */
    private final Screens screens = new Screens();

    @Before
    public void clear() throws Exception {
        // ARouter keeps the Application of its first init; screens it opens without a context
        // (the form's next screen) start from this test's Application, as on a device.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        // The field is private and belongs to the class, so it is opened by reflection and set
        // with a null receiver.
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void c2_quickOrderIsPlacedAndPaidWithCoins() throws Exception {
        // The buyer is credited 100 coins and logged in before the form opens, so the form shows
        // 喵喵币(100.0币).
        String buyer = buyerWithCoins("下单人" + RUN, 100);
        // payType "3" in the saved preferences makes coins the form's payment method.
        SPUtils.getInstance().put("payType", "3");
        QuickOrderingActivity form = openForm();
        View root = root(form);
        assertTrue("coin balance shown", Ui.texts(root).contains("喵喵币(100.0币)"));
        // The hint is set only after the game has loaded, so it is polled and not read once.
        assertTrue("price range", Ui.idleUntil(() -> "5 ~ 100".contentEquals(price(form).getHint())));
        // Checks the layout: both values must end at their row's right edge.
        assertAtRowEnd(root, "王者荣耀");
        assertAtRowEnd(root, "喵喵币(100.0币)");

        // 30 lies within 5 to 100, so the form asks for confirmation instead of refusing.
        price(form).setText("30");
        Ui.withText(root, "下单").performClick();
        confirm();
        assertTrue(Ui.idleUntil(() -> "下单成功".equals(toast())));
        // The form starts the state screen itself, passing the new order's id and placeType "1".
        Intent state = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuickOrderingStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("1", state.getStringExtra("order_success_place_type_key"));
        assertTrue(form.isFinishing());

        // The order is read from the server's store: fastStatus 1 after payment, singlePrice 30,
        // and 100 − 30 leaves 70 coins.
        JsonObject order = order(state.getStringExtra("order_success_id_key"));
        assertEquals(1, order.get("fastStatus").getAsInt());
        assertEquals(30.0, order.get("singlePrice").getAsDouble(), 0.001);
        assertEquals(70.0, coins(buyer), 0.001);
    }

    @Test
    public void c4_buyerPicksOneOfTheCompanionsWhoGrabbedAndConfirms() throws Exception {
        String buyer = buyerWithCoins("挑人" + RUN, 100);
        // placeType "2" lets the buyer pick among the companions who grab; the other helpers here
        // use "1".
        String orderId = quickOrder(buyer, "2", 25);
        String a = companion("甲" + RUN);
        String b = companion("乙" + RUN);
        // Orders with placeType "2" are grabbed through the …Detail2 endpoint, while the one-place
        // helpers use sellerGrabFastDetail.
        grab(a, orderId, "fastOrder/sellerGrabFastDetail2");
        grab(b, orderId, "fastOrder/sellerGrabFastDetail2");

        // Opens the state screen the way the form does, with the order's id and type.
        QuickOrderingStateActivity state = openState(orderId, "2");
        View root = root(state);
        assertTrue("grabbers listed", Ui.idleUntil(() -> Ui.texts(root).contains("甲" + RUN) && Ui.texts(root).contains("乙" + RUN)));
        assertTrue(Ui.texts(root).contains("正在呼叫，已有2人响应..."));

        // None picked: the order needs one companion.
        state.findViewById(R.id.btn_confirm).performClick();
        // Confirming with nobody picked is refused, because the order needs exactly one companion.
        assertTrue(Ui.idleUntil(() -> "检查陪练人数，需要1个大神".equals(toast())));

        RecyclerView list = state.findViewById(R.id.recyclerView);
        // The test does not set the order of the rows, so it looks for 乙: row 0 if it is shown
        // there, else row 1.
        int row = Ui.texts(list.getChildAt(0)).contains("乙" + RUN) ? 0 : 1;
        list.getChildAt(row).findViewById(R.id.radioButton).performClick();
        state.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Ui.idleUntil(() -> "订单创建成功".equals(toast())));
        JsonObject order = order(orderId);
        // After the pick, fastStatus is 6 and sellerIds holds only 乙's id, so 甲 was left out.
        assertEquals(6, order.get("fastStatus").getAsInt());
        assertEquals(Users.id(b), order.get("sellerIds").getAsString());
    }

    @Test
    public void d1_companionGrabsAQuickOrderInTheOrderCentre() throws Exception {
        String buyer = buyerWithCoins("买家" + RUN, 100);
        String god = companion("抢单王" + RUN);
        // The companion is logged in on the device before the order exists, and the centre lists
        // the order when it opens.
        login(god, "1");
        String orderId = quickOrder(buyer, "1", 40);

        // The message tab starts it from its activity.
        Activity host = screens.open(Activity.class, new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        // start() needs an Activity, so a bare one serves as host, and the intent it starts is
        // then opened.
        OrderCenterActivity.start(host);
        OrderCenterActivity center = screens.open(OrderCenterActivity.class, shadowOf(host).getNextStartedActivity());
        View root = root(center);
        // 40币/人 is the order's price for each person.
        assertTrue("offer listed", Ui.idleUntil(() -> Ui.texts(root).contains("40币/人")));
        assertTrue(Ui.texts(root).contains("用户：买家" + RUN));

        Ui.withText(root, "抢单").performClick();
        // A grab in the order centre shows its result on the screen and not as a toast.
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("抢单成功")));
        JsonObject order = order(orderId);
        // fastStatus 4 with this companion as seller; 我的接单 below shows it as 待买家确认.
        assertEquals(4, order.get("fastStatus").getAsInt());
        assertEquals(Users.id(god), order.get("sellerIds").getAsString());

        // Among the orders the companion took (我的订单 → 我的接单) it waits for the buyer.
        OderCenterActivity taken = screens.open(OderCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), OderCenterActivity.class));
        View takenRoot = root(taken);
        // Lets the lists load, then clicks the label's parent, because that view takes the tab's
        // click.
        Ui.settle(100);
        ((View) Ui.withText(takenRoot, "我的接单").getParent()).performClick();
        assertTrue(Ui.idleUntil(() -> Ui.texts(takenRoot).contains("待买家确认")));
        // 已支付:40币 is what the buyer paid for the one place.
        assertTrue(Ui.texts(takenRoot).contains("已支付:40币"));
    }

    /** Coins too few, a price out of range, and an order already taken by another companion. */
    @Test
    public void refusalsOfTheQuickOrderFlow() throws Exception {
        // The buyer gets only 10 coins, which passes the form's own checks but is below a 20-coin
        // price.
        String buyer = buyerWithCoins("穷人" + RUN, 10);
        SPUtils.getInstance().put("payType", "3");
        QuickOrderingActivity form = openForm();
        View root = root(form);
        assertTrue(Ui.idleUntil(() -> "5 ~ 100".contentEquals(price(form).getHint())));
        // 3 is below the minimum of 5, so the form refuses it before asking for confirmation.
        price(form).setText("3");
        Ui.withText(root, "下单").performClick();
        assertTrue(Ui.idleUntil(() -> "输入价格太小，请重新输入".equals(toast())));

        price(form).setText("20");
        Ui.withText(root, "下单").performClick();
        confirm();
        // The server refuses after confirmation, so the form stays open and the balance is still
        // 10.
        assertTrue(Ui.idleUntil(() -> "喵喵币余额不足，请先充值".equals(toast())));
        assertFalse(form.isFinishing());
        assertEquals(10.0, coins(buyer), 0.001);

        // A one-place order grabbed by the first companion fails for the second, who saw it too.
        String rich = buyerWithCoins("富人" + RUN, 100);
        // A one-place order with system assignment, paid with 20 of the 100 coins.
        String orderId = quickOrder(rich, "1", 20);
        String first = companion("先到" + RUN);
        String second = companion("后到" + RUN);
        // The second companion fetches its offer before the first grabs, as one who had the centre
        // open would.
        String late = offer(second, orderId).get("fastDetailId").getAsString();
        // The first grab fills the order's only place.
        grab(first, orderId, "fastOrder/sellerGrabFastDetail");
        // The second companion's earlier offer now answers showStatus "4" with status "1", the
        // state expected once another companion has filled the place.
        JsonObject now = post(second, "fastOrder/getShowStatus", "fastOrderId", late)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("4", now.get("showStatus").getAsString());
        assertEquals("1", now.get("status").getAsString());
    }

    @Test
    public void c4_buyerEndsAPlaceInMyOrdersAndRatesTheCompanion() throws Exception {
        String buyer = buyerWithCoins("结束" + RUN, 100);
        String god = companion("陪完" + RUN);
        // Leaves a confirmed one-place order of 30 coins that the companion is serving.
        String orderId = inService(buyer, god, 30);
        // The buyer's session must be on the device before 我的订单 opens, because inService ran only
        // through the server.
        login(buyer, "1");
        OderCenterActivity center = screens.open(OderCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), OderCenterActivity.class));
        View root = root(center);
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("服务中") && Ui.texts(root).contains("陪完" + RUN)));

        // Ending the service moves the order to fastStatus 7 and pays the companion's balance 30,
        // the order's price.
        Screens.tap(root, "服务完毕");
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("评价陪练")));
        assertEquals(7, order(orderId).get("fastStatus").getAsInt());
        assertEquals(30.0, Users.info(god).get("balance").getAsDouble(), 0.001);

        Screens.tap(root, "评价陪练");
        // The rating screen is the one the 评价陪练 tap starts.
        EvaluateOrderActivity rate = screens.open(EvaluateOrderActivity.class, nextScreen());
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        Screens.type(rate, R.id.etContent, "带飞");
        Screens.tap(root(rate), "提交评价");
        assertTrue(Ui.idleUntil(rate::isFinishing));
        JsonObject order = order(orderId);
        // Rating moves the order to 8 and its only place to status 5, and the comment text is
        // stored on the place.
        assertEquals(8, order.get("fastStatus").getAsInt());
        JsonObject place = order.getAsJsonArray("places").get(0).getAsJsonObject();
        assertEquals(5, place.get("status").getAsInt());
        assertEquals("带飞", place.getAsJsonObject("fastOrderComment").get("content").getAsString());
    }

    /**
     * Refunds of a place in service: the buyer refuses the companion's request in 我的订单, asks
     * for one on the other order through 申请退款, the companion agrees in 我的接单 (the coins go
     * back) and a second answer is refused.
     */
    @Test
    public void refundsOfAQuickOrderPlace() throws Exception {
        String buyer = buyerWithCoins("退款" + RUN, 100);
        String god = companion("退单" + RUN);
        // Two orders of 20 coins each, one for the buyer's request and one for the companion's.
        String asked = inService(buyer, god, 20);
        String refused = inService(buyer, god, 20);
        String refusedPlace = place(refused).get("fastDetailId").getAsString();
        // The companion asks for a refund of the second order straight through the server.
        post(god, "orderRefund/submitRefundFastDetail", "orderId", refused, "fastDetailId", refusedPlace, "refundDes", "有事");
        // Two 20-coin orders leave the buyer 100 − 2 × 20 = 60 coins.
        assertEquals(60.0, coins(buyer), 0.001);

        login(buyer, "1");
        OderCenterActivity mine = screens.open(OderCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), OderCenterActivity.class));
        View root = root(mine);
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("陪练申请退款")));
        // Refusing sets refundStatus 4 on the refused order's place.
        Screens.tap(root, "拒绝退款");
        assertTrue(Ui.idleUntil(() -> place(refused).get("refundStatus").getAsInt() == 4));

        // Taps the first 申请退款 shown; the checks through place(asked) below show that it belonged
        // to the asked order.
        Screens.tap(root, "申请退款");
        RefundOrderActivity refund = screens.open(RefundOrderActivity.class, nextScreen());
        Screens.type(refund, R.id.etRefundDesc, "没上线");
        Screens.tap(root(refund), "提交");
        assertTrue(Ui.idleUntil(refund::isFinishing));
        // The request leaves the place at status 6 with refundType 1.
        assertEquals(6, place(asked).get("status").getAsInt());
        assertEquals(1, place(asked).get("refundType").getAsInt());

        // The companion takes over the device session to answer the request in 我的接单.
        login(god, "1");
        OderCenterActivity taken = screens.open(OderCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), OderCenterActivity.class));
        View takenRoot = root(taken);
        Ui.settle(100);
        ((View) Ui.withText(takenRoot, "我的接单").getParent()).performClick();
        assertTrue(Ui.idleUntil(() -> Ui.texts(takenRoot).contains("买家申请退款")));
        // Agreeing refunds the 20 coins, 60 + 20 = 80; the place goes to status 7 and the order to
        // 8.
        Screens.tap(takenRoot, "同意退款");
        assertTrue(Ui.idleUntil(() -> place(asked).get("status").getAsInt() == 7));
        assertEquals(1, place(asked).get("refundStatus").getAsInt());
        assertEquals(80.0, coins(buyer), 0.001);
        assertEquals(8, order(asked).get("fastStatus").getAsInt());

        String placeId = place(asked).get("fastDetailId").getAsString();
        // A second agreement answers 退款已处理, and the balance below stays at 80, so the place was
        // refunded only once.
        assertEquals("退款已处理", ServerCalls.call(god, "orderRefund/agreeRefundFastDetail", "orderId", asked,
                "fastDetailId", placeId, "type", "1").get("message").getAsString());
        assertEquals(80.0, coins(buyer), 0.001);
    }

    // ---- screens ----

    private QuickOrderingActivity openForm() {
        // The game goes in as a Parcelable under PARCELABLE_GAME, the extra the form is opened
        // with.
        Game game = GsonUtils.fromJson(KING, Game.class);
        // Navigating with the Application starts the form; nextScreen() then returns that intent
        // for screens.open.
        ARouter.getInstance().build("/order/QuickOrderingActivity")
                .withParcelable("PARCELABLE_GAME", game).navigation(RuntimeEnvironment.getApplication());
        return screens.open(QuickOrderingActivity.class, nextScreen());
    }

    private QuickOrderingStateActivity openState(String orderId, String placeType) {
        // Builds the same extras the form passes when it finishes, so the state screen can be
        // tested on its own.
        ARouter.getInstance().build("/order/QuickOrderingStateActivity")
                .withString("order_success_id_key", orderId)
                .withString("order_success_place_type_key", placeType).navigation(RuntimeEnvironment.getApplication());
        return screens.open(QuickOrderingStateActivity.class, nextScreen());
    }

    /** A row's value (its right-hand text) shows at the row's end, not over the row's label. */
    private static void assertAtRowEnd(View root, String value) {
        View text = Ui.withText(root, value);
        View row = (View) text.getParent();
        // The text's right edge must equal the row's width minus its right padding: in a 300-pixel
        // row with 16 of padding it must end at 284.
        assertEquals(value, row.getWidth() - row.getPaddingRight(), text.getRight());
    }

    private static EditText price(Activity form) {
        return form.findViewById(R.id.single_price);
    }

    private static void confirm() {
        // Each order is placed only after this dialog's question is answered yes.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认订单？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // ---- the server ----

    private static String buyerWithCoins(String name, double coins) {
        String token = user(name, "0");
        // Coins are credited directly in the server's store, not through a recharge.
        Backend.server().creditCoins(Integer.parseInt(Users.id(token)), coins);
        // Logs the buyer in with game 1 as the favourite game.
        login(token, "1");
        return token;
    }

    /** An approved companion of 王者荣耀 (female) with the order centre open. */
    private static String companion(String name) {
        String token = user(name, "1");
        Users.verify(token);
        // Applies for game 1 at 30 per 局, with no search tags.
        post(token, "god/applyGod2", "gameId", "1", "price", "30", "skillDesc", "稳", "voice", "1");
        Users.approve(Integer.parseInt(Users.id(token)));
        // type "1" puts the companion in the order centre, so offers of quick orders reach it.
        post(token, "user/info/updateUserIsOpenRob", "type", "1");
        return token;
    }

    /** A one-place quick order for 王者荣耀, paid with coins; its id. */
    private static String quickOrder(String token, String placeType, int price) {
        // peopleNum "1" makes a single place; sex, describes and drawId are left empty and searchs
        // is an empty list.
        String orderId = post(token, "fastOrder/createFastOrder", "gameId", "1", "sex", "", "placeType", placeType,
                "peopleNum", "1", "payType", "3", "singlePrice", String.valueOf(price), "searchs", "[]",
                "describes", "", "drawId", "").getAsJsonObject("data").get("orderId").getAsString();
        // Paying with coins at once, so the order is ready to be grabbed as soon as it exists.
        post(token, "order/payOrder", "orderId", orderId, "payType", "3");
        return orderId;
    }

    /** A one-place quick order (system assignment) taken by the companion and confirmed by the buyer. */
    private static String inService(String buyer, String god, int price) {
        String orderId = quickOrder(buyer, "1", price);
        grab(god, orderId, "fastOrder/sellerGrabFastDetail");
        // The buyer confirms the companion, which puts the place in service.
        post(buyer, "fastOrder/buyerConfirmOrder", "orderId", orderId);
        return orderId;
    }

    /** The order's taken place. */
    private static JsonObject place(String orderId) {
        // get(0) takes the only place, since every order made here has one.
        return order(orderId).getAsJsonArray("places").get(0).getAsJsonObject();
    }

    /** The companion's offer of that order in the order centre. */
    private static JsonObject offer(String token, String orderId) {
        // An empty fastOrderId lists every offer made to this companion; the loop returns the one
        // for this order, or fails the test if there is none.
        for (com.google.gson.JsonElement e : post(token, "fastOrder/sellerGetFastDetailList", "fastOrderId", "")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            if (o.getAsJsonObject("order").get("orderId").getAsString().equals(orderId)) {
                return o;
            }
        }
        throw new AssertionError("no offer of " + orderId);
    }

    private static void grab(String token, String orderId, String path) {
        // Grabs through the given endpoint with the offer's fastDetailId, which is looked up fresh
        // on each call.
        post(token, path, "fastDetailId", offer(token, orderId).get("fastDetailId").getAsString());
    }

    private static JsonObject order(String orderId) {
        // Reads the order as JSON from the server's store by its numeric id, with no token
        // involved.
        return JsonParser.parseString(Backend.server().quickOrder(Integer.parseInt(orderId))).getAsJsonObject();
    }

    private static double coins(String token) {
        // currency in the user's info is the coin balance.
        return Users.info(token).get("currency").getAsDouble();
    }
}
