/*
 * Robolectric tests of the settings screen and the screens reached from it, such as logout, cache,
 * autoplay, blacklist, message settings, password, feedback, FAQ and the banned-account page, run
 * against the test backend. The tests use the helpers and fields that SettingsJobsTest inherits
 * and does not declare, among them openSettings, dialogRoot, open, tap, token, phone and events.
 * When a tap starts the next screen, nextScreen supplies the intent that tap started, and open
 * builds it. Results are checked in three places: toasts, values saved through SPUtils and the
 * backend's own records.
 */
package com.selvolix.aipeiwan.mine;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kyle.radiogrouplib.NestedRadioLayout;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.message.app.utils.ReportEvent;
import com.selvolix.aipeiwan.message.mvp.ui.activity.QuesActivity;
import com.selvolix.aipeiwan.message.mvp.ui.activity.QuesDesActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.BlackListActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MessageSettingActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.NoUserActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.PlayAtuoActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.ReportActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingPasswordActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.YiJianActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static com.selvolix.aipeiwan.testing.Screens.nextScreen;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.Screens.type;
import static com.selvolix.aipeiwan.testing.ServerCalls.call;
import static com.selvolix.aipeiwan.testing.ServerCalls.post;
import static com.selvolix.aipeiwan.testing.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs A7, A8, F6 (message settings), G11-G14: the settings screen as the mine tab opens it, the
 * screens it opens, feedback, the FAQ and the account-unavailable page, against the replacement
 * server. A9 is in BindAccountsTest.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsJobsTest extends SettingsScreens {

    // ---- one test per job ----

    @Test
    public void a8_logoutEndsTheSession() throws Exception {
        // The settings screen opens with the inherited user already logged in, since the test's
        // later check uses that user's token.
        SettingActivity settings = openSettings();
        tap(settings, "退出登录");
        // Logout asks for confirmation in a dialog, which is searched through dialogRoot and not
        // the activity's root.
        assertTrue(Ui.texts(dialogRoot()).contains("确定退出喵喵陪练么？"));
        // Confirm is enabled after three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A tap before the delay has passed would hit a disabled button and have no effect.
        tap(dialogRoot(), "确定");
        assertTrue(Ui.idleUntil(settings::isFinishing));
        // The settings screen is expected to post "logoutSuccess" on the logout event channel, and
        // events records it.
        assertTrue(events.logout.contains("logoutSuccess"));
        // Logging out stores the empty string for both the token and the userId.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("userId"));
        // The old token still reaches the server, which answers it with success "2".
        assertEquals("2", call(token, "user/info/getUserBasicInfo").get("success").getAsString());
    }

    @Test
    public void g11_settingsClearCacheAndKeepTheAutoplayChoice() throws Exception {
        // A 300 × 1024 = 307200-byte file in the cache directory, which the screen shows as
        // "300.00KB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = openSettings();
        assertTrue(Ui.texts(root(settings)).toString(), Ui.texts(root(settings)).contains("300.00KB"));
        tap(settings, "清除缓存");
        // The clear is confirmed in a dialog, after which the file is gone and the size reads
        // "0K".
        tap(dialogRoot(), "确认");
        assertFalse(cached.exists());
        assertTrue(Ui.texts(root(settings)).contains("0K"));

        tap(settings, "自动播放");
        PlayAtuoActivity autoplay = open(PlayAtuoActivity.class, nextScreen());
        // The first option is checked before any choice has been made.
        assertTrue(((NestedRadioLayout) autoplay.findViewById(R.id.nr1)).isChecked());
        autoplay.findViewById(R.id.nr3).performClick();
        // Picking the third option stores 2 under PLAYAUTOSETTING straight away, with no save
        // step.
        assertEquals(2, SPUtils.getInstance().getInt("PLAYAUTOSETTING"));
        // Reopening the screen shows the third option checked, which shows the screen reads the
        // stored value back.
        autoplay = open(PlayAtuoActivity.class, new Intent(settings, PlayAtuoActivity.class));
        assertTrue(((NestedRadioLayout) autoplay.findViewById(R.id.nr3)).isChecked());
    }

    @Test
    public void g11_blackListShowsAndRemovesBlockedUsers() throws Exception {
        // The other user and the block are made over the server, so the list has one entry when it
        // first loads.
        String otherId = Users.id(Users.user("userName", "被拉黑的人"));
        post(token, "user/black/createBlack", "blackUserId", otherId);

        // The settings row routes to /mine/BlackListActivity; this is that route's intent.
        BlackListActivity list = open(BlackListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlackListActivity.class));
        assertTrue(Ui.idleUntil(() -> Ui.texts(root(list)).contains("被拉黑的人")));
        tap(list, "移出黑名单");
        tap(dialogRoot(), "确定");
        // The toast appears after the server call, and the row is removed after that, so each step
        // is awaited on its own.
        assertTrue(Ui.idleUntil(() -> "移除成功".equals(toast())));
        assertTrue(Ui.idleUntil(() -> !Ui.texts(root(list)).contains("被拉黑的人")));
        // The server's blacklist is empty as well, not just the screen.
        assertEquals(0, post(token, "user/black/getBlackList", "pageNum", "1", "pageSize", "20")
                .getAsJsonObject("data").getAsJsonArray("blackList").size());
    }

    @Test
    public void f6_messageSettingsAreSavedWhenLeaving() throws Exception {
        SettingActivity settings = openSettings();
        tap(settings, "消息设置");
        MessageSettingActivity messages = open(MessageSettingActivity.class, nextScreen());
        com.suke.widget.SwitchButton voice = messages.findViewById(R.id.toggleButton2);
        // Push sound starts switched on for a new user.
        assertTrue(voice.isChecked());
        // setChecked starts an animation; the switch only reports the new state once the main
        // looper has run past it.
        voice.setChecked(false);
        // The switch flips when its animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(voice.isChecked());
        // The setting is sent when the screen is left, so pressing back is what triggers the save.
        messages.findViewById(R.id.ivBack).performClick();
        assertTrue(Ui.idleUntil(messages::isFinishing));
        JsonObject user = post(token, "user/info/getUserBasicInfo").getAsJsonObject("data").getAsJsonObject("user");
        // Only the sound flag changes to "0", and the general push flag stays "1".
        assertEquals("0", user.get("isOpenPushVoice").getAsString());
        assertEquals("1", user.get("isOpenPush").getAsString());
        // The stored user_info is updated to match, so other screens read the new value.
        assertTrue(SPUtils.getInstance().getString("user_info").contains("\"isOpenPushVoice\":\"0\""));
    }

    @Test
    public void a7_setAPasswordThenChangeItWithACode() throws Exception {
        SettingActivity settings = openSettings();
        tap(settings, "密码设置");
        // The row routes to /mine/SettingPasswordActivity with the user info; this is that intent.
        SettingPasswordActivity first = open(SettingPasswordActivity.class, passwordIntent());
        // With no password set yet, the phone and code row is hidden and only the two password
        // fields are needed.
        assertFalse(first.findViewById(R.id.cvPhone).isShown());
        type(first, R.id.inputPassword, "first-secret");
        type(first, R.id.checkPassword, "first-secret");
        tap(first, "确定");
        assertTrue(Ui.idleUntil(first::isFinishing));
        assertEquals("设置成功", toast());
        // Logs in by password with the new password against the server.
        post("", "user/login/loginByPass", "mobile", phone, "password", "first-secret");

        // The stored user_info is refreshed from the server so the form sees that a password now
        // exists and switches to the code flow.
        SPUtils.getInstance().put("user_info", post(token, "user/info/getUserBasicInfo").getAsJsonObject("data").toString());
        SettingPasswordActivity change = open(SettingPasswordActivity.class, passwordIntent());
        assertTrue(Ui.texts(root(change)).contains(phone));
        tap(change, "获取验证码");
        // The code is sent by the backend, which records it; the test waits until both the
        // recorded code and the success toast are there.
        assertTrue(Ui.idleUntil(() -> Backend.server().lastCode(phone) != null && "发送成功".equals(toast())));
        // Typing the code the backend recorded lets the change go through.
        type(change, R.id.input_code, Backend.server().lastCode(phone));
        type(change, R.id.inputPassword, "second-secret");
        type(change, R.id.checkPassword, "second-secret");
        tap(change, "确定");
        assertTrue(Ui.idleUntil(change::isFinishing));
        post("", "user/login/loginByPass", "mobile", phone, "password", "second-secret");
    }

    @Test
    public void g12_feedbackWithAScreenshot() throws Exception {
        File picture = picture();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YiJianActivity.class);
        YiJianActivity feedback = open(YiJianActivity.class, intent);
        // Type 1 is chosen, and the sent opinion's opinionType reads "1".
        pickType(feedback, 1);
        addScreenshot(feedback);
        type(feedback, R.id.et_input, "列表加载太慢了");
        // Counts the opinions already stored, so the test can check that exactly one more is
        // added.
        int before = Backend.server().opinions().size();
        feedback.findViewById(R.id.tvCommit).performClick();
        assertTrue(Ui.idleUntil(feedback::isFinishing));
        assertEquals("提交成功!", toast());
        List<String> opinions = Backend.server().opinions();
        assertEquals(before + 1, opinions.size());
        // The newest opinion is the last in the list; it carries the type, the text and one
        // attached file.
        JsonObject sent = JsonParser.parseString(opinions.get(opinions.size() - 1)).getAsJsonObject();
        assertEquals("1", sent.get("opinionType").getAsString());
        assertEquals("意见反馈", sent.get("type").getAsString());
        assertEquals("列表加载太慢了", sent.get("content").getAsString());
        assertEquals(1, sent.getAsJsonArray("files").size());
        // Uploading the screenshot leaves the picked file in place.
        assertTrue(picture.exists());
    }

    @Test
    public void g13_faqListsTheQuestionsAndOpensAnAnswer() throws Exception {
        QuesActivity faq = open(QuesActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuesActivity.class));
        // The question list loads from the server, so the test waits for a known question before
        // it taps it.
        assertTrue(Ui.idleUntil(() -> Ui.texts(root(faq)).contains("如何申请退款？")));
        tap(faq, "如何申请退款？");
        QuesDesActivity answer = open(QuesDesActivity.class, nextScreen());
        // The answer's text is the second text on the screen, at index 1.
        assertTrue(Ui.texts(root(answer)).toString(), Ui.texts(root(answer)).get(1).startsWith("在我的订单中找到该订单"));

        // The customer-service SDK's own FAQ screen lists the same questions.
        com.m7.imkfsdk.chat.QuesActivity kfFaq = open(com.m7.imkfsdk.chat.QuesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.m7.imkfsdk.chat.QuesActivity.class));
        // The SDK's screen lists questions of its own, and one of them opens an answer screen the
        // same way the app's FAQ does.
        assertTrue(Ui.idleUntil(() -> Ui.texts(root(kfFaq)).contains("如何成为陪玩？")));
        tap(kfFaq, "如何成为陪玩？");
        com.m7.imkfsdk.chat.QuesDesActivity kfAnswer = open(com.m7.imkfsdk.chat.QuesDesActivity.class, nextScreen());
        assertTrue(Ui.texts(root(kfAnswer)).get(1).startsWith("在我的页面点击申请陪玩"));
    }

    @Test
    public void g14_accountUnavailablePageShowsTheAccount() throws Exception {
        // The logged-in user is read back from the user_info saved in SPUtils.
        UserInfo info = com.blankj.utilcode.util.GsonUtils.getGson()
                .fromJson(SPUtils.getInstance().getString("user_info"), UserInfo.class);
        User user = info.getUser();
        // As the user page opens it when the server answers that the account is banned.
        NoUserActivity page = open(NoUserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoUserActivity.class).putExtra("user_key", user));
        List<String> texts = Ui.texts(root(page));
        // The page shows the user's number after the "ID：" prefix.
        assertTrue(texts.toString(), texts.contains("ID：" + user.getNumber()));
        assertTrue(texts.contains("该账号已被封禁或注销"));
        page.findViewById(R.id.ivBack).performClick();
        // The back button finishes the page straight away, without any dialog.
        assertTrue(page.isFinishing());
    }

    // ---- error paths ----

    /** The password form checks its fields before sending; a wrong code is refused by the server. */
    @Test
    public void passwordFormChecksAndAWrongCode() throws Exception {
        SettingPasswordActivity form = open(SettingPasswordActivity.class, passwordIntent());
        // Five characters is one short of the six-character minimum the form requires.
        type(form, R.id.inputPassword, "12345");
        type(form, R.id.checkPassword, "12345");
        tap(form, "确定");
        assertEquals("密码长度不能少于6位", toast());
        type(form, R.id.inputPassword, "123456");
        type(form, R.id.checkPassword, "654321");
        tap(form, "确定");
        assertEquals("两次输入的密码不一致", toast());
        // Both refusals are made on the screen, and the form stays open after each.
        assertFalse(form.isFinishing());

        // The password is set over the server and user_info is refreshed, so the form now asks for
        // a code.
        post(token, "user/info/addPassword", "password", "first-secret");
        SPUtils.getInstance().put("user_info", post(token, "user/info/getUserBasicInfo").getAsJsonObject("data").toString());
        SettingPasswordActivity change = open(SettingPasswordActivity.class, passwordIntent());
        type(change, R.id.inputPassword, "second-secret");
        type(change, R.id.checkPassword, "second-secret");
        tap(change, "确定");
        assertEquals("请输入验证码", toast());
        // A code the backend never sent, which the server refuses.
        type(change, R.id.input_code, "000000");
        tap(change, "确定");
        Ui.settle(500);
        // The form stays open after the refusal.
        assertFalse(change.isFinishing());
        // The second password was not saved, so logging in with it fails with "密码错误".
        assertEquals("密码错误", call("", "user/login/loginByPass", "mobile", phone, "password", "second-secret").get("message").getAsString());
    }

    /** Feedback needs a type and a screenshot; the 7moor report screen says it cannot connect. */
    @Test
    public void feedbackNeedsATypeAndAScreenshot() throws Exception {
        YiJianActivity feedback = open(YiJianActivity.class, new Intent(RuntimeEnvironment.getApplication(), YiJianActivity.class));
        int before = Backend.server().opinions().size();
        feedback.findViewById(R.id.tvCommit).performClick();
        Ui.settle(50);
        // The type is checked before the screenshot.
        assertEquals("请选择类型", toast());
        pickType(feedback, 4);
        feedback.findViewById(R.id.tvCommit).performClick();
        Ui.settle(50);
        // With a type chosen but no picture attached, the form stops at the picture check.
        assertEquals("请选择图片", toast());
        Ui.settle(200);
        // The extra settle gives any late request time to arrive; the count staying the same shows
        // nothing was sent.
        assertEquals(before, Backend.server().opinions().size());

        // The event is posted as sticky before the report screen opens, so the screen receives it
        // when it registers.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ReportEvent());
        open(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class));
        assertEquals("客服连接失败，请稍后再试", toast());
    }
}
