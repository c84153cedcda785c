/*
 * Drives the login screens end to end against the test backend. Each test opens LoginActivity from
 * the intent its ARouter route produces, types into fields and taps views found by their text, and
 * waits on toasts or backend state. It then checks the saved preferences, the activity's result
 * code and the loginSuccess events through assertLoggedIn. Every screen opened is kept in screens
 * and torn down after the test. Taps are spaced at least 1.1 seconds apart by tap so that the
 * app's one-second double-click guard never swallows one.
 */
package com.selvolix.aipeiwan.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvolix.aipeiwan.login.mvp.ui.activity.HelpActivity;
import com.selvolix.aipeiwan.login.mvp.ui.activity.LoginActivity;
import com.selvolix.aipeiwan.login.mvp.ui.activity.LoginBindActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;
import com.selvolix.aipeiwan.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static com.selvolix.aipeiwan.testing.Screens.nextScreen;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.ServerCalls.post;
import static com.selvolix.aipeiwan.testing.Ui.toast;
import static com.selvolix.aipeiwan.testing.Screens.text;
import static com.selvolix.aipeiwan.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs A1-A5: the login screen opened as the app opens it, driven through its views against the
 * replacement server.
 */
@RunWith(AppTestRunner.class)
public class LoginJobsTest {

    /** Listens for the event that the home screen and the tabs wait for; they read the saved token when it comes. */
    public static class LoginEvents {
        /**
         * Each event adds either its message or a marker when the token was still empty, so the
         * list equality in assertLoggedIn fails if the event arrives before the token is saved.
         */
        final List<String> loginSuccess = new ArrayList<>();

        @Subscriber(tag = "loginSuccess")
        public void onLoginSuccess(String message) {
            loginSuccess.add(SPUtils.getInstance().getString("token").isEmpty() ? "before the token" : message);
        }
    }

    /**
     * Registered with the default EventBus before each test and unregistered after it, so the list
     * only sees events from the current test.
     */
    private final LoginEvents events = new LoginEvents();
    /**
     * Every controller built through open, so closeScreens can take each screen through its
     * lifecycle end.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Time of the previous tap in milliseconds; it starts at 0, so the first tap never waits.
     */
    private long lastTap;

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(events);
        closeScreens();
    }

    private void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Pause, stop and destroy in that order, as when a screen is left. The list is then
            // cleared, so a later call inside the same test does not tear the same screens down
            // twice.
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    @Test
    public void a1_smsCodeRegistersANewPhoneAndLogsIn() {
        String phone = "13711110001";
        LoginActivity login = openLogin();
        type(login, R.id.input_phone, phone);
        tap(login, "获取验证码");
        // The send-code tap is confirmed by its toast; the countdown label then shows that the
        // resend timer started.
        assertTrue(Ui.idleUntil(() -> "发送成功".equals(toast())));
        assertTrue(text(login, R.id.countDownTimer).endsWith("秒后重新获取"));

        // The code comes from the backend's record of what it sent to this phone.
        type(login, R.id.input_code, Backend.server().lastCode(phone));
        tap(login, "登录");
        assertLoggedIn(login, phone);
    }

    @Test
    public void a2_passwordLogsIn() throws Exception {
        String phone = "13711110002";
        // The account and its password are created on the backend before the screen opens, so the
        // screen only has to log in.
        withPassword(phone, "secret123");
        LoginActivity login = openLogin();
        tap(login, "密码登录");
        // Switching to password mode shows the password field and hides the code field.
        assertTrue(login.findViewById(R.id.input_password).isShown());
        assertFalse(login.findViewById(R.id.input_code).isShown());

        type(login, R.id.input_phone, phone);
        type(login, R.id.input_password, "secret123");
        tap(login, "登录");
        assertLoggedIn(login, phone);
    }

    /** A3 and A5: WeChat's first sign-in asks for a phone (a new one registers), the next logs in at once. */
    @Test
    public void a3_a5_weChatBindsANewPhoneThenLogsIn() {
        String phone = "13711110003";
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.ivwx));
        // The WeChat tap leads to WXEntryActivity, and opening that screen produces the next
        // screen, the bind screen.
        open(WXEntryActivity.class, nextScreen());

        LoginBindActivity bind = open(LoginBindActivity.class, nextScreen());
        // A first sign-in with no phone linked yet shows the bind screen.
        assertTrue(Ui.texts(root(bind)).contains("绑定手机"));
        type(bind, R.id.input_phone, phone);
        type(bind, R.id.input_code, newCode(bind, phone));
        tap(bind, "绑定并登录");
        // The bind screen finishes itself, and assertLoggedIn then checks that the login screen
        // finished too.
        assertTrue(bind.isFinishing());
        assertLoggedIn(login, phone);
        // Kept so the second sign-in can be checked to land on the same account.
        String userId = SPUtils.getInstance().getString("userId");

        // Screens, preferences and recorded events are reset so the second sign-in starts logged
        // out and assertLoggedIn sees only its own event.
        closeScreens();
        SPUtils.getInstance().clear();
        events.loginSuccess.clear();
        login = openLogin();
        tap(login.findViewById(R.id.ivwx));
        open(WXEntryActivity.class, nextScreen());
        // No bind screen this time: the login screen finishes straight after the WeChat step.
        assertLoggedIn(login, phone);
        assertEquals(userId, SPUtils.getInstance().getString("userId"));
    }

    /** A4 and A5: QQ's first sign-in binds the phone of an existing account, the next logs in at once. */
    @Test
    public void a4_qqBindsAnExistingPhoneThenLogsIn() throws Exception {
        String phone = "13711110004";
        // The account exists before the QQ sign-in, so binding its phone must attach to this
        // userId instead of creating a new one.
        String userId = Users.register(phone).get("userId").getAsString();
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.ivqq));
        // The QQ path shows an authorization toast before the bind screen is started.
        assertTrue(Ui.idleUntil(() -> "授权成功".equals(toast())));

        LoginBindActivity bind = open(LoginBindActivity.class, nextScreen());
        type(bind, R.id.input_phone, phone);
        type(bind, R.id.input_code, newCode(bind, phone));
        tap(bind, "绑定并登录");
        assertLoggedIn(login, phone);
        assertEquals(userId, SPUtils.getInstance().getString("userId"));

        closeScreens();
        SPUtils.getInstance().clear();
        events.loginSuccess.clear();
        login = openLogin();
        tap(login.findViewById(R.id.ivqq));
        assertLoggedIn(login, phone);
        assertEquals(userId, SPUtils.getInstance().getString("userId"));
    }

    @Test
    public void helpPagesShowTheAgreementAndThePrivacyPolicy() {
        LoginActivity login = openLogin();
        tap(login, "《用户协议》");
        HelpActivity agreement = open(HelpActivity.class, nextScreen());
        assertEquals("用户协议", text(agreement, R.id.tvTitle));
        assertTrue(text(agreement, R.id.tv_content).startsWith("用户协议"));
        // The help screen's back icon finishes it.
        agreement.findViewById(R.id.ivBack).performClick();
        assertTrue(agreement.isFinishing());

        // The privacy link opens the same help activity, with a different title and content.
        tap(login, "《隐私政策》");
        HelpActivity privacy = open(HelpActivity.class, nextScreen());
        assertEquals("隐私协议", text(privacy, R.id.tvTitle));
        assertTrue(text(privacy, R.id.tv_content).startsWith("隐私政策"));
    }

    /** A wrong code or password shows the server's message and logs nobody in; the right one then does. */
    @Test
    public void wrongCodeOrPasswordShowsTheServersMessage() throws Exception {
        String phone = "13711110005";
        withPassword(phone, "secret123");
        LoginActivity login = openLogin();

        type(login, R.id.input_phone, phone);
        tap(login, "获取验证码");
        assertTrue(Ui.idleUntil(() -> "发送成功".equals(toast())));
        // A code different from the one the backend sent, so the backend rejects it with its own
        // message.
        type(login, R.id.input_code, "000000");
        tap(login, "登录");
        assertTrue(Ui.idleUntil(() -> "验证码错误".equals(toast())));

        tap(login, "密码登录");
        type(login, R.id.input_password, "wrong-password");
        tap(login, "登录");
        assertTrue(Ui.idleUntil(() -> "密码错误".equals(toast())));
        // After both failures the screen stays, no userId is saved and no loginSuccess event has
        // arrived.
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("userId"));
        assertTrue(events.loginSuccess.isEmpty());

        // The field is still in password mode, so correcting only the password is enough to log
        // in.
        type(login, R.id.input_password, "secret123");
        tap(login, "登录");
        assertLoggedIn(login, phone);
    }

    // ---- the user's side ----

    /** The login screen from the intent that ARouter's route /login/LoginActivity produces. */
    private LoginActivity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the intent instead of launching it, and getNextStartedActivity takes
        // that recorded intent off the queue.
        ARouter.getInstance().build("/login/LoginActivity").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no route to the login screen", intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = open(LoginActivity.class, intent);
        // The send-code label being present shows the screen opened in code mode.
        assertTrue(Ui.texts(root(login)).contains("获取验证码"));
        return login;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early if the intent targets another class, before the wrong activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        // A short settle lets work the screen posted during creation run before the test uses it.
        Ui.settle(50);
        return screen.get();
    }

    /** Taps the screen's "get code" and returns the code that the server then sends to phone. */
    private String newCode(Activity activity, String phone) {
        // The earlier code (null when none was ever sent, which Objects.equals handles) lets the
        // wait end only once a new code is issued.
        String before = Backend.server().lastCode(phone);
        tap(activity, "获取验证码");
        Ui.idleUntil(() -> !Objects.equals(before, Backend.server().lastCode(phone)));
        return Backend.server().lastCode(phone);
    }

    private void tap(Activity activity, String text) {
        // Looks up the TextView showing exactly this text anywhere under the screen's root view.
        TextView view = Ui.withText(root(activity), text);
        assertNotNull("no " + text + " on the screen", view);
        tap(view);
    }

    /** A person's taps are more than the screen's one-second guard apart. */
    private void tap(View view) {
        // For example, with lastTap at 10000 and the clock at 10400, wait is 700 and the test
        // settles 700 ms; on the first tap lastTap is 0, so wait is negative and there is no
        // pause.
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Ui.settle(wait);
        }
        // A tap on a view the user could not see fails here instead of clicking it anyway.
        assertTrue(view.isShown());
        view.performClick();
        // Recorded after the click, so the next tap's wait counts from when this tap happened.
        lastTap = System.currentTimeMillis();
        Ui.settle(50);
    }

    private void assertLoggedIn(LoginActivity login, String phone) {
        // The login screen finishing is the first sign of success; the saved values are checked
        // only after it.
        assertTrue("the login screen stays", Ui.idleUntil(login::isFinishing));
        String userId = SPUtils.getInstance().getString("userId");
        assertFalse(userId.isEmpty());
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        // user_info holds JSON with a user object whose phone and id must match both the typed
        // phone and the saved userId.
        JsonObject user = JsonParser.parseString(SPUtils.getInstance().getString("user_info")).getAsJsonObject().getAsJsonObject("user");
        assertEquals(phone, user.get("phonenumber").getAsString());
        assertEquals(userId, user.get("userId").getAsString());
        // The login screen must have set result code 19 before finishing.
        assertEquals(19, shadowOf(login).getResultCode());
        assertTrue(Ui.idleUntil(() -> !events.loginSuccess.isEmpty()));
        // Exactly one event, and it arrived after the token was saved; otherwise the list would
        // hold the marker or a second entry.
        assertEquals(List.of("loginSuccess"), events.loginSuccess);
    }

    /** An account made earlier, with a password set. */
    private static void withPassword(String phone, String password) {
        // The token returned by registration authorises the addPassword call that sets the
        // password.
        post(Users.register(phone).get("token").getAsString(), "user/info/addPassword", "password", password);
    }
}
