package com.selvolix.aipeiwan.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kyle.radiogrouplib.NestedRadioLayout;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.message.app.utils.ReportEvent;
import com.selvolix.aipeiwan.message.mvp.ui.activity.QuesActivity;
import com.selvolix.aipeiwan.message.mvp.ui.activity.QuesDesActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.BindActivity;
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
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        SPUtils.getInstance().put("token", register(String.format("136%08d", new Random().nextInt(100_000_000))));
        BindActivity second = open(BindActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindActivity.class));
        second.findViewById(R.id.llWx).performClick();
        assertTrue(Ui.idleUntil(() -> "该第三方账号已绑定其他用户".equals(toast())));
        assertEquals("去绑定", text(second, R.id.tvWx));
    }
}
