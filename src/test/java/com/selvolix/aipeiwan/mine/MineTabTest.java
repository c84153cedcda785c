package com.selvolix.aipeiwan.mine;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingActivity;
import com.selvolix.aipeiwan.mvp.ui.activity.HomeActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Screens;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Random;

import static com.selvolix.aipeiwan.testing.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job G1: the mine tab (Home's fourth tab) shows the logged-in user's data from the server: name,
 * display id, level, phone, follow and fan counts, earnings; its menu entries open their screens.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabTest {
    private final Screens screens = new Screens();

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void mineShowsTheLoggedInUsersData() {
        String run = String.valueOf(1000 + new Random().nextInt(9000));
        String me = user("我的昵称" + run);
        JsonObject myInfo = Users.info(me);
        String myId = myInfo.get("userId").getAsString();
        // Two users follow me and I follow one of them.
        String fan1 = user("粉丝一" + run);
        String fan2 = user("粉丝二" + run);
        post(fan1, "user/fans/attentionUser", "sellerUserId", myId);
        post(fan2, "user/fans/attentionUser", "sellerUserId", myId);
        post(me, "user/fans/attentionUser", "sellerUserId", Users.id(fan1));

        Users.saveLogin(me);
        HomeActivity home = screens.launch();
        View root = Screens.showTab(home, "我的");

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
        Intent next = Screens.nextScreen();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = screens.open(SettingActivity.class, next);
        assertTrue(Ui.texts(Screens.root(settings)).contains("退出登录"));
    }

    /** A new user with a complete profile; returns its token. */
    private static String user(String name) {
        return Users.user("userName", name, "sex", "0", "birthday", "1998-05-20");
    }
}
