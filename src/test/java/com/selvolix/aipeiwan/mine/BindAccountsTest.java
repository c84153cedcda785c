package com.selvolix.aipeiwan.mine;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.BindActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static com.selvolix.aipeiwan.testing.Screens.nextScreen;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.Screens.text;
import static com.selvolix.aipeiwan.testing.ServerCalls.post;
import static com.selvolix.aipeiwan.testing.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job A9: binding WeChat and QQ to the logged-in account. The sign-in stand-ins keep one account per
 * platform for the sandbox, which the login tests sign up with; native graphics gives these tests a
 * sandbox (and so a device's accounts) of their own.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindAccountsTest extends SettingsScreens {

    @Test
    public void a9_bindWeChatAndQqToTheAccount() throws Exception {
        SettingActivity settings = openSettings();
        tap(settings, "账号绑定");
        BindActivity bind = open(BindActivity.class, nextScreen());
        assertTrue(Ui.texts(root(bind)).contains("已绑定手机：" + phone));
        bind.findViewById(R.id.llWx).performClick();
        assertTrue(Ui.idleUntil(() -> "已绑定".equals(text(bind, R.id.tvWx))));
        assertEquals("绑定成功", toast());
        bind.findViewById(R.id.llQq).performClick();
        assertTrue(Ui.idleUntil(() -> "已绑定".equals(text(bind, R.id.tvQq))));

        // The WeChat account now signs in to this account.
        String openId = ShareSDK.getPlatform(Wechat.NAME).getDb().getUserId();
        JsonObject login = post("", "user/third/thirdLogin", "openId", openId, "type", "0").getAsJsonObject("data");
        assertEquals(SPUtils.getInstance().getString("userId"), login.get("userId").getAsString());

        // Another account on this phone cannot bind the same WeChat account.
        SPUtils.getInstance().put("token", Users.register(Users.newPhone()).get("token").getAsString());
        BindActivity second = open(BindActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindActivity.class));
        second.findViewById(R.id.llWx).performClick();
        assertTrue(Ui.idleUntil(() -> "该第三方账号已绑定其他用户".equals(toast())));
        assertEquals("去绑定", text(second, R.id.tvWx));
    }
}
