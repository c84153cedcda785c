/*
 * Tests what the home screen does when the app starts. A logged-out user is sent to the login and,
 * after logging in, sees the tabs. An update is offered only for a newer published version, and
 * login coupons are offered until they are drawn. The shared Screens helper launches Home and
 * closes every screen after each test. An event listener, registered before each test and removed
 * after it, records the user ids signed in to IM.
 */
package com.selvolix.aipeiwan.mvp;

import android.content.pm.ActivityInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.selvolix.aipeiwan.R;
import com.selvolix.aipeiwan.login.mvp.ui.activity.LoginActivity;
import com.selvolix.aipeiwan.mvp.ui.activity.HomeActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Screens;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.selvolix.aipeiwan.testing.Screens.dialogWith;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S0: the launcher's start, with the branches it takes (login, update check, login coupons). */
@RunWith(AppTestRunner.class)
public class HomeStartTest {
    private final Screens screens = new Screens();
    private final ImLogins imLogins = new ImLogins();

    /** Hears who signed in to IM, as the message tab does. */
    public static class ImLogins {
        /**
         * Every user id heard, in arrival order.
         */
        final List<String> userIds = new ArrayList<>();

        @Subscriber(tag = "IM_LOGIN_SUCCESS_TAG")
        public void onImLogin(String userId) {
            userIds.add(userId);
        }
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(imLogins);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(imLogins);
        screens.closeAll();
    }

    @Test
    public void s0_loggedOutStartShowsLoginAndAfterLoginHomeShowsItsFourTabs() throws Exception {
        HomeActivity home = screens.launch();
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        // Home may first start a permission request with code 410; it is skipped to reach the
        // login.
        if (next.requestCode == 410) { // the permission request comes first
            next = shadowOf(home).getNextStartedActivityForResult();
        }
        assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
        // The login is started for a result with code 19, and Home handles that result.
        assertEquals(19, next.requestCode);

        LoginActivity login = screens.open(LoginActivity.class, next.intent);
        String phone = "13622220001";
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        tap(root(login), "获取验证码");
        // The code is read back from the server, which records the last code sent to each phone.
        assertTrue(Ui.idleUntil(() -> Backend.server().lastCode(phone) != null));
        ((EditText) login.findViewById(R.id.input_code)).setText(Backend.server().lastCode(phone));
        Ui.settle(1100); // the login screen takes one tap a second
        tap(root(login), "登录");
        assertTrue(Ui.idleUntil(login::isFinishing));

        // Passes the login's result to Home as if the login had returned; Home then signs in to IM
        // with the stored user id.
        shadowOf(home).receiveResult(next.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(Ui.idleUntil(() -> imLogins.userIds.contains(SPUtils.getInstance().getString("userId"))));
        // The four tabs show once the user is logged in.
        assertTrue(Ui.texts(root(home)).containsAll(Arrays.asList("视频", "消息", "抢单", "我的")));
        // A screen's 返回首页 (/app/HomeActivity) brings this Home back, not a second one that starts again.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(home.getComponentName(), 0).launchMode);
    }

    @Test
    public void startOffersAnUpdateOnlyWhenANewerVersionIsOut() {
        Users.logInNew("13622220002");
        screens.launch();
        // With the version the server starts with, no update dialog shows.
        assertNull(dialogWith("立即更新"));
        screens.closeAll();

        // Publishes 2.6 with its notes; the dialog's message joins the version and the notes.
        Backend.server().publishVersion(2, 2.6, "", "修复了一些问题");
        try {
            screens.launch();
            assertTrue(Ui.idleUntil(() -> dialogWith("立即更新") != null));
            assertTrue(Ui.texts(dialogWith("立即更新").getWindow().getDecorView())
                    .contains("发现新版本2.6是否下载更新？\n\n修复了一些问题"));
        } finally {
            // Puts back 2.5 even when an assert fails, so later tests on the same server see no
            // update.
            Backend.server().publishVersion(2, 2.5, "", "当前为最新版本");
        }
    }

    @Test
    public void loginCouponsAreOfferedUntilDrawn() {
        Users.logInNew("13622220003");
        screens.launch();
        assertTrue(Ui.idleUntil(() -> dialogWith("登录优惠券") != null));
        android.view.View coupons = dialogWith("登录优惠券").getWindow().getDecorView();
        // The two coupons: 10 off once 50 is spent, and 5 with no threshold.
        assertTrue(Ui.texts(coupons).containsAll(Arrays.asList("¥10", "满50可用", "¥5", "无门槛")));
        tap(coupons, "领取");
        // Each 领取 tap draws one coupon, and its button then reads 已领取.
        assertTrue(Ui.idleUntil(() -> Ui.texts(coupons).contains("已领取")));
        tap(coupons, "领取");
        // Texts are matched whole, so 已领取 does not count; the wait ends when no coupon is left to
        // draw.
        assertTrue(Ui.idleUntil(() -> !Ui.texts(coupons).contains("领取")));
        tap(coupons, "关闭");
        screens.closeAll();

        screens.launch();
        // Once every coupon is drawn, a new start offers none.
        assertNull(dialogWith("登录优惠券"));
    }
}
