package com.selvolix.aipeiwan.mine;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.MineTabFragment;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job G1: the mine tab (Home's fourth tab) shows the logged-in user's data from the server: name,
 * display id, level, phone, follow and fan counts, earnings; its menu entries open their screens.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabTest {

    @Test
    public void mineShowsTheLoggedInUsersData() throws Exception {
        String run = String.valueOf(1000 + new Random().nextInt(9000));
        String me = user("我的昵称" + run);
        JsonObject myInfo = post(me, "user/info/getUserBasicInfo").getAsJsonObject("data").getAsJsonObject("user");
        String myId = myInfo.get("userId").getAsString();
        // Two users follow me and I follow one of them.
        String fan1 = user("粉丝一" + run);
        String fan2 = user("粉丝二" + run);
        post(fan1, "user/fans/attentionUser", "sellerUserId", myId);
        post(fan2, "user/fans/attentionUser", "sellerUserId", myId);
        String fan1Id = post(fan1, "user/info/getUserBasicInfo").getAsJsonObject("data")
                .getAsJsonObject("user").get("userId").getAsString();
        post(me, "user/fans/attentionUser", "sellerUserId", fan1Id);

        SPUtils.getInstance().put("userId", myId);
        SPUtils.getInstance().put("token", me);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineTabFragment()).commitNow();
        View root = activity.getWindow().getDecorView();

        assertTrue("profile shown", Ui.idleUntil(() -> Ui.texts(root).contains("我的昵称" + run)));
        List<String> texts = Ui.texts(root);
        assertTrue(texts.toString(), texts.contains("ID:" + myInfo.get("number").getAsString()));
        assertTrue(texts.toString(), texts.contains("Lv:1"));
        assertTrue(texts.toString(), texts.contains(myInfo.get("phonenumber").getAsString()));
        assertTrue(texts.toString(), texts.contains("关注\n1"));
        assertTrue(texts.toString(), texts.contains("粉丝\n2"));
        assertTrue(texts.toString(), texts.contains("累计收益：0.00"));
        // The mine tab keeps the profile it showed for the other screens.
        assertTrue(SPUtils.getInstance().getString("user_info").contains("我的昵称" + run));

        // A menu entry: 设置 opens the settings.
        Ui.withText(root, "设置").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertTrue(Ui.texts(settings.getWindow().getDecorView()).contains("退出登录"));
    }

    /** Registers and logs in a new user with a complete profile; returns its token. */
    private static String user(String name) throws Exception {
        String phone = String.format("138%08d", new Random().nextInt(100_000_000));
        post(null, "user/login/sendMobileCode", "mobile", phone, "type", "0");
        post(null, "user/login/register", "mobile", phone, "code", Backend.server().lastCode(phone));
        post(null, "user/login/sendMobileCode", "mobile", phone, "type", "1");
        JsonObject login = post(null, "user/login/loginByCode", "mobile", phone, "code", Backend.server().lastCode(phone));
        String token = login.getAsJsonObject("data").get("token").getAsString();
        post(token, "user/info/updateUserBasicInfo", "userName", name, "sex", "0", "birthday", "1998-05-20");
        return token;
    }

    private static JsonObject post(String token, String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(kv[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "/xfd9w4kFeljds/app/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("Authorization", token == null ? "" : token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        JsonObject reply = JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
        assertEquals(path + ": " + reply, "1", reply.get("success").getAsString());
        return reply;
    }
}
