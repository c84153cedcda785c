/*
 * Drives the message module's screens against the test backend and an in-memory IM. Each test
 * builds accounts with the helpers below (companion, placeOrder, logIn), opens screens from the
 * intents their ARouter routes produce, taps views found by text and waits with Ui.idleUntil. It
 * then checks what the screens show and what the backend recorded. Screens opened through open are
 * collected in screens and destroyed newest first; tests that switch users call close partway
 * through so the next screen is created afresh for the new user.
 */
package com.selvolix.aipeiwan.message;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.message.mvp.ui.activity.ChatActivity;
import com.selvolix.aipeiwan.message.mvp.ui.activity.ChatSettingActivity;
import com.selvolix.aipeiwan.message.mvp.ui.activity.SearchUserActivity;
import com.selvolix.aipeiwan.message.mvp.ui.activity.SystemMsgActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.selvolix.aipeiwan.testing.Screens.nextScreen;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs F2-F4 of the message module: the chat (text, reward, black list), the order notices and
 * the user search, each screen opened as the app opens it and driven against the replacement
 * server and the in-memory IM.
 */
@RunWith(AppTestRunner.class)
public class MessageJobsTest {

    /**
     * Every controller built through open or messageTab, in the order the screens were opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();


    @After
    public void close() {
        // Destroying in reverse order takes screens opened later, which sit on top, down before
        // the screens beneath them.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
    }

    @Test
    public void f2_chatSendsTextAndARewardToTheCompanion() throws Exception {
        JsonObject god = companion("13766660101");
        JsonObject me = logIn("13766660102");
        int myId = me.get("userId").getAsInt();
        String godId = god.get("userId").getAsString();
        // 50 coins are credited so the 20-coin reward below leaves exactly 30.
        Backend.server().creditCoins(myId, 50);

        // As the companion's page opens it: with the skill, which the chat offers to book.
        Application app = RuntimeEnvironment.getApplication();
        // The extras match those the companion's page sends; the skill JSON travels as a string in
        // EXTRA_CHAT_GOD.
        ARouter.getInstance().build("/message/ChatActivity").withString("id", godId).withString("chat_name", "用户0101")
                .withString("EXTRA_CHAT_GOD", god.get("skill").toString()).navigation(app);
        ChatActivity chat = open(ChatActivity.class, shadowOf(app).getNextStartedActivity());
        View root = root(chat);
        assertTrue(Ui.texts(root).contains("用户0101"));
        // The skill's game name and its price per unit must appear in the chat; the text list is
        // the failure message.
        assertTrue(Ui.texts(root).toString(), Ui.texts(root).contains("王者荣耀") && Ui.texts(root).contains("20币/"));

        type(root, "发消息", "今晚有空吗");
        tap(Ui.withText(root, "发送"));
        assertTrue(Ui.idleUntil(() -> Ui.withText(root, "今晚有空吗") != null));
        // The companion's conversation with the sender holds one unread message; unreadOf switches
        // the IM login to the companion for the check and then switches back.
        assertEquals(1, unreadOf(godId, me.get("userId").getAsString()));

        // The reward: the amount asked in the dialog goes to the companion, and the chat says so.
        tap(Ui.withText(root, "打赏"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.input)).setText("20");
        tap(dialog.findViewById(R.id.confirm));
        assertTrue(Ui.texts(root).toString(), Ui.idleUntil(() -> Ui.withText(root, "打赏了20币") != null));
        // The backend records each reward as sender->receiver:amount.
        assertTrue(Backend.server().messages.rewards().contains(myId + "->" + godId + ":20"));
        // 50 credited minus 20 rewarded leaves 30, compared as a floating-point value with zero
        // tolerance.
        assertEquals(30, Backend.server().coins(myId), 0);
    }

    /** The chat screen is single: a second companion's chat reuses it, and booking from it books that companion. */
    @Test
    public void f2_theReusedChatBooksItsOwnCompanion() throws Exception {
        JsonObject first = companion("13766660181");
        JsonObject second = companion("13766660182");
        logIn("13766660183");
        // Built with its controller instead of open, so the test can deliver a second intent to
        // the same instance.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, chatToBook(first, "用户0131")).setup();
        screens.add(chat);
        // Delivers the second companion's intent to the live chat instead of building a new
        // screen.
        chat.newIntent(chatToBook(second, "用户0132"));
        Ui.settle(100);
        tap(chat.get().findViewById(R.id.tvPay));
        // The booking screen receives a God parcel, whose godId must be the second companion's
        // skill.
        God booked = nextScreen().getParcelableExtra("PARCELABLE_GOD");
        assertEquals(second.getAsJsonObject("skill").get("godId").getAsInt(), booked.getGodId());
        // The screen keeps the second chat's intent, which a recreated screen reads again.
        assertEquals("用户0132", chat.get().getIntent().getStringExtra("chat_name"));
    }

    @Test
    public void f2_rewardBeyondTheCoinsIsRefused() throws Exception {
        JsonObject god = Users.register("13766660111");
        int myId = logIn("13766660112").get("userId").getAsInt();
        // 3 coins against a reward of 5, so the balance check fails.
        Backend.server().creditCoins(myId, 3);
        ChatActivity chat = openChat(god.get("userId").getAsString(), "用户0111");
        View root = root(chat);
        tap(Ui.withText(root, "打赏"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("5");
        tap(dialog.findViewById(R.id.confirm));
        // The check fails (3 coins): nothing is sent, nothing is taken.
        Ui.settle(1000);
        assertTrue(Ui.withText(root, "打赏了5币") == null);
        assertFalse(Backend.server().messages.rewards().toString(), Backend.server().messages.rewards().toString().contains(myId + "->"));
        // The balance is still the 3 credited.
        assertEquals(3.0, Backend.server().coins(myId), 0);
    }

    /** Blocking from the chat settings; the account check then warns both sides (4 and 5), and 3 for a closed account. */
    @Test
    public void f2_blackListShowsInTheChatTipOfBothSides() throws Exception {
        JsonObject other = Users.register("13766660121");
        String otherId = other.get("userId").getAsString();
        JsonObject me = logIn("13766660122");
        ChatActivity chat = openChat(otherId, "用户0121");
        // The peer's name shows in the chat before the settings are opened.
        assertFalse(Ui.withText(root(chat), "用户0121") == null);

        // The settings icon of the title bar, once the peer's profile has loaded.
        Ui.settle(300);
        tap(root(chat).findViewWithTag("RIGHT_ICON"));
        ChatSettingActivity settings = open(ChatSettingActivity.class, nextScreen());
        assertTrue(Ui.texts(root(settings)).toString(), Ui.texts(root(settings)).contains("用户0121"));
        tap(Ui.withText(root(settings), "加入黑名单"));
        // Confirms the block in the dialog that the blacklist option opened.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(Ui.idleUntil(settings::isFinishing));
        // Destroying the chat and settings means the next openChat builds a fresh chat, which runs
        // the account check again.
        close();

        chat = openChat(otherId, "用户0121");
        View root = root(chat);
        assertTrue(Ui.idleUntil(() -> Ui.withText(root, "你已将对方加入黑名单") != null));
        // The account check also saves the blocked state in preferences.
        assertTrue(SPUtils.getInstance().getBoolean("isBlack"));
        close();

        // Preferences are cleared so the other side logs in without the first user's saved values.
        SPUtils.getInstance().clear();
        logIn(other);
        View theirs = root(openChat(me.get("userId").getAsString(), "用户0122"));
        assertTrue(Ui.idleUntil(() -> Ui.withText(theirs, "对方已将你加入黑名单") != null));
        close();

        JsonObject closed = Users.register("13766660123");
        // The backend marks this account as closed before its chat is opened.
        Backend.server().closeAccount(closed.get("userId").getAsInt());
        View gone = root(openChat(closed.get("userId").getAsString(), "用户0123"));
        assertTrue(Ui.idleUntil(() -> Ui.withText(gone, "该账号已不可用") != null));
    }

    /** The order card of the chat offers each side its next step: take, confirm, end the service. */
    @Test
    public void f2_orderCardActionsMoveTheOrder() throws Exception {
        JsonObject god = companion("13766660161");
        JsonObject buyer = Users.register("13766660162");
        // The order is placed and paid before either side opens the chat, so the order card
        // already has something to show.
        String orderId = placeOrder(buyer, god);

        logIn(god);
        View godChat = root(openChat(buyer.get("userId").getAsString(), "用户0162"));
        assertTrue(Ui.texts(godChat).toString(), Ui.idleUntil(() -> Ui.withText(godChat, "立即服务") != null));
        assertNotNull(Ui.withText(godChat, "王者荣耀"));
        tap(Ui.withText(godChat, "立即服务"));
        assertTrue(Ui.idleUntil(() -> Ui.withText(godChat, "等待买家确认") != null));
        // The backend status after the companion starts the service is 5; after the buyer agrees
        // it is 7, and after the service is finished it is 8.
        assertEquals(5, status(orderId));
        close();

        logIn(buyer);
        View buyerChat = root(openChat(god.get("userId").getAsString(), "用户0161"));
        assertTrue(Ui.idleUntil(() -> Ui.withText(buyerChat, "同意") != null));
        tap(Ui.withText(buyerChat, "同意"));
        assertTrue(Ui.idleUntil(() -> Ui.withText(buyerChat, "服务完毕") != null));
        assertEquals(7, status(orderId));
        tap(Ui.withText(buyerChat, "服务完毕"));
        assertTrue(Ui.idleUntil(() -> Ui.withText(buyerChat, "评价陪练") != null));
        assertEquals(8, status(orderId));
    }

    /** A refund request answered in the chat: refused, the complaint goes to customer service (which cannot be reached here). */
    @Test
    public void f2_refusedRefundLeadsToCustomerService() throws Exception {
        JsonObject god = companion("13766660171");
        JsonObject buyer = Users.register("13766660172");
        String orderId = placeOrder(buyer, god);
        // The order is moved forward with direct backend calls until a 20-coin refund request has
        // been submitted, so the chat opens on the refund step.
        post(god.get("token").getAsString(), "order/sellerConfirmOrder", "orderId", orderId);
        post(buyer.get("token").getAsString(), "order/buyerConfirmOrder", "orderId", orderId);
        post(buyer.get("token").getAsString(), "orderRefund/submitRefundOrder", "orderId", orderId,
                "refundDes", "没有上分", "refundMoney", "20");

        logIn(god);
        View chat = root(openChat(buyer.get("userId").getAsString(), "用户0172"));
        assertTrue(Ui.idleUntil(() -> Ui.withText(chat, "拒绝退款") != null));
        tap(Ui.withText(chat, "拒绝退款"));
        assertTrue(Ui.idleUntil(() -> Ui.withText(chat, "投诉") != null));
        // After the refusal, the order's refundStatus is 2.
        assertEquals(2, JsonParser.parseString(Backend.server().order(orderId)).getAsJsonObject().get("refundStatus").getAsInt());
        tap(Ui.withText(chat, "投诉"));
        // Customer service cannot be reached here, so the complaint ends in this failure toast.
        assertTrue(Ui.idleUntil(() -> "客服连接失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The report from the chat settings: what to report, then the report screen sends it. */
    @Test
    public void f2_reportFromChatSettingsReachesTheServer() throws Exception {
        String otherId = Users.register("13766660125").get("userId").getAsString();
        logIn("13766660126");
        Activity chat = openChat(otherId, "用户0125");
        Ui.settle(300);
        tap(root(chat).findViewWithTag("RIGHT_ICON"));
        ChatSettingActivity settings = open(ChatSettingActivity.class, nextScreen());
        tap(Ui.withText(root(settings), "举报"));
        // The report-type screen opened from the settings' report option.
        Activity tipOff = open(com.selvolix.aipeiwan.message.mvp.ui.activity.TipOffActivity.class, nextScreen());
        tap(Ui.withText(root(tipOff), "举报用户资料"));
        Activity report = open(com.selvolix.aipeiwan.core.widgets.video.JuBaoActivity.class, nextScreen());
        ((EditText) report.findViewById(R.id.etContent)).setText("头像不雅");
        // The report is sent from the menu item; clickMenuItem returns true only if the item was
        // found and handled.
        assertTrue(shadowOf(report).clickMenuItem(R.id.menu_public));
        assertTrue(Ui.idleUntil(report::isFinishing));
        // The last opinion the backend received; it must name the reported user and carry the
        // typed text.
        String sent = Backend.server().opinions().get(Backend.server().opinions().size() - 1);
        assertTrue(sent, sent.contains("\"reportId\":\"" + otherId + "\"") && sent.contains("头像不雅"));
    }

    @Test
    public void f3_orderNoticesListAndDelete() throws Exception {
        JsonObject god = companion("13766660131");
        JsonObject buyer = Users.register("13766660133");
        int godId = god.get("userId").getAsInt();
        // One notice is sent directly as an order notice, and placing the order below creates a
        // second one.
        Backend.server().messages.notify(godId, com.selvolix.aipeiwan.server.MessageEndpoints.ORDER_NOTICE, "系统维护通知");
        placeOrder(buyer, god);
        logIn(god);

        Activity tab = messageTab();
        // start records its intent on the host activity, from which the test takes it.
        SystemMsgActivity.start(tab);
        SystemMsgActivity notices = open(SystemMsgActivity.class, shadowOf(tab).getNextStartedActivity());
        View root = root(notices);
        assertTrue(Ui.texts(root).toString(), Ui.idleUntil(() -> Ui.withText(root, "订单：系统维护通知") != null
                && Ui.withText(root, "订单：您有新的订单：用户0133预约了2030-01-01 20:00:00") != null));
        assertNotNull(Ui.withText(root, "王者荣耀"));
        assertNotNull(Ui.withText(root, "待接单"));
        // Opening the list marks the notices read: the message tab's count drops to 0.
        assertTrue(Ui.idleUntil(() -> unreadNotices(god) == 0));

        // Deleting removes the order's notice (the one showing the game name) and leaves the
        // directly sent notice, so the backend keeps 1.
        tap(root.findViewById(R.id.sysMsgDele));
        assertTrue(Ui.idleUntil(() -> Ui.withText(root, "王者荣耀") == null));
        assertNotNull(Ui.withText(root, "订单：系统维护通知"));
        assertEquals(1, Backend.server().messages.noticesOf(godId).size());
    }

    /** F3: the grab-order centre (the message tab's third row) takes the companion in and out of grabbing. */
    @Test
    public void f3_grabCentreSwitchesGrabbingWhileOpen() throws Exception {
        int myId = logIn("13766660132").get("userId").getAsInt();
        Activity tab = messageTab();
        // Built by hand rather than through open, so the test can pause and stop it separately and
        // destroy it itself.
        com.selvolix.aipeiwan.message.mvp.ui.activity.OrderCenterActivity.start(tab);
        ActivityController<com.selvolix.aipeiwan.message.mvp.ui.activity.OrderCenterActivity> centre = Robolectric.buildActivity(
                com.selvolix.aipeiwan.message.mvp.ui.activity.OrderCenterActivity.class, shadowOf(tab).getNextStartedActivity()).setup();
        // isOpenRob reads "1" while the centre is open and "0" once it is paused and stopped.
        assertTrue(Ui.idleUntil(() -> "1".equals(Backend.server().messages.isOpenRob(myId))));
        centre.pause().stop();
        assertTrue(Ui.idleUntil(() -> "0".equals(Backend.server().messages.isOpenRob(myId))));
        // Destroyed here because it was never added to screens.
        centre.destroy();
    }

    @Test
    public void f4_searchFindsUsersByNameOrId() throws Exception {
        JsonObject wanted = Users.register("13766660141");
        logIn("13766660142");
        SearchUserActivity search = open(SearchUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchUserActivity.class));
        View root = root(search);
        EditText field = search.findViewById(R.id.searchEditText);

        field.setText("0141");
        // Simulates the keyboard's search key, which starts the search.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Ui.idleUntil(() -> Ui.withText(root, "用户0141") != null));
        // The result row shows the user's id.
        assertNotNull(Ui.withText(root, "ID:" + wanted.get("userId").getAsString()));

        // each search changes what is shown, so each wait ends on its own reply
        field.setText("没有这个人");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A query matching nobody must clear the earlier result, so this wait ends on this
        // search's own reply.
        assertTrue(Ui.idleUntil(() -> Ui.withText(root, "用户0141") == null));

        field.setText(wanted.get("userId").getAsString());
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Ui.idleUntil(() -> Ui.withText(root, "用户0141") != null));
    }

    /** F5: the module's fans/following screen (route /message/FansAndFocusActivity) shows its two pages. */
    @Test
    public void f5_fansAndFollowingPagesOpenFromTheirRoute() throws Exception {
        logIn("13766660151");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/message/FansAndFocusActivity").navigation(app);
        Activity fans = open(com.selvolix.aipeiwan.message.mvp.ui.activity.FansAttentionsActivity.class,
                shadowOf(app).getNextStartedActivity());
        List<String> texts = Ui.texts(root(fans));
        // Both page titles appear on the screen.
        assertTrue(texts.toString(), texts.contains("关注") && texts.contains("粉丝"));
        assertNotNull(fans.findViewById(R.id.recyclerView));
    }

    // ---- helpers ----

    /** The chat screen from the intent of ARouter's route /message/ChatActivity. */
    private ChatActivity openChat(String peerId, String name) {
        Application app = RuntimeEnvironment.getApplication();
        // The route is given the peer's id and display name, the two extras every chat here needs.
        ARouter.getInstance().build("/message/ChatActivity").withString("id", peerId)
                .withString("chat_name", name).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no route to the chat", intent);
        return open(ChatActivity.class, intent);
    }

    /** The route's intent to the chat as a companion's page opens it: with the skill to book. */
    private static Intent chatToBook(JsonObject god, String name) {
        Application app = RuntimeEnvironment.getApplication();
        // The same route as openChat, plus both skill extras and the flag that shows the booking
        // button.
        ARouter.getInstance().build("/message/ChatActivity").withString("id", god.get("userId").getAsString())
                .withString("chat_name", name).withString("EXTRA_CHAT_GOD", god.get("skill").toString())
                .withString("EXTRA_CHAT_GOD_INFO", god.get("skill").toString())
                .withBoolean("EXTRA_SHOW_PAY_ORDER", true).navigation(app);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The activity the message tab lives in, which starts the notice screens. */
    private Activity messageTab() {
        // Any activity can host these starts, because the notice screens' start methods only need
        // an activity to start from.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        screens.add(host);
        return host.get();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        // Settles a little longer than tap does, since a new screen may still be loading its first
        // data.
        Ui.settle(100);
        return screen.get();
    }

    private static void type(View root, String hint, String text) {
        EditText field = null;
        // Takes the last touchable EditText whose hint equals the given hint; the test fails if
        // none matches.
        for (View v : root.getTouchables()) {
            if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) {
                field = (EditText) v;
            }
        }
        assertNotNull(field);
        field.setText(text);
    }

    private static void tap(View view) {
        assertNotNull(view);
        assertTrue(view.isShown());
        view.performClick();
        Ui.settle(50);
    }

    /** The peer's unread count of messages from that user, in the in-memory IM. */
    private static long unreadOf(String peer, String from) {
        // Remembers the current user, logs the IM in as the peer to read the count, then logs it
        // back in as the current user.
        String me = SPUtils.getInstance().getString("userId");
        imLogin(peer);
        long n = TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.C2C, from).getUnreadMessageNum();
        imLogin(me);
        return n;
    }

    private static int unreadNotices(JsonObject me) {
        // The unread notice count as the backend reports it to this user.
        return post(me.get("token").getAsString(), "order/findWeiDuMessage").getAsJsonObject("data").get("messageCount").getAsInt();
    }

    private static int status(String orderId) {
        // The numeric status field of the order's JSON as the backend stores it.
        return JsonParser.parseString(Backend.server().order(orderId)).getAsJsonObject().get("status").getAsInt();
    }

    /** A verified user whose skill for game 1 at 20 coins the operator approved; answers {userId, token, skill}. */
    private static JsonObject companion(String phone) {
        JsonObject me = Users.register(phone);
        String token = me.get("token").getAsString();
        Users.verify(token);
        // Applies for a skill in game 1 at a price of 20; after the approval, the skill is read
        // back as the first entry in the user's list.
        post(token, "god/applyGod2", "gameId", "1", "price", "20", "skillDesc", "带你上分", "voice", "1");
        Users.approve(me.get("userId").getAsInt());
        me.add("skill", post(token, "god/getGodsByUserId", "id", me.get("userId").getAsString(), "pageNum", "1", "pageSize", "10")
                .getAsJsonObject("data").getAsJsonObject("gods").getAsJsonArray("gods").get(0));
        return me;
    }

    /** The buyer books the companion's skill for one round and pays with coins; answers the order id. */
    private static String placeOrder(JsonObject buyer, JsonObject god) {
        // 100 coins, enough to pay for one round at the skill's price of 20.
        Backend.server().creditCoins(buyer.get("userId").getAsInt(), 100);
        JsonObject skill = god.getAsJsonObject("skill");
        String token = buyer.get("token").getAsString();
        String orderId = post(token, "order/createOrder", "gameId", skill.get("gameId").getAsString(),
                "sellerId", skill.get("userId").getAsString(), "godId", skill.get("godId").getAsString(),
                "number", "1", "payType", "3", "areaType", "1", "sysType", "1",
                "singlePrice", skill.get("price").getAsString(), "appointDate", "2030-01-01 20:00:00",
                "describes", "", "drawId", "").getAsJsonObject("data").get("orderId").getAsString();
        post(token, "order/payOrder", "orderId", orderId, "payType", "3");
        return orderId;
    }

    /** Logged in as the login screen leaves it, with the IM login that Home makes. */
    private static JsonObject logIn(String phone) {
        return logIn(Users.register(phone));
    }

    private static JsonObject logIn(JsonObject account) {
        // Saves the session as the login screen would, then logs the IM in as the same user.
        Users.logIn(account.get("token").getAsString());
        imLogin(account.get("userId").getAsString());
        return account;
    }

    private static void imLogin(String userId) {
        AtomicBoolean done = new AtomicBoolean();
        // The signature is built from the user id. onError does nothing, so a failed login shows
        // up only as the wait below timing out.
        TUIKit.login(userId, "sig-" + userId, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                done.set(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        assertTrue(Ui.idleUntil(done::get));
    }
}
