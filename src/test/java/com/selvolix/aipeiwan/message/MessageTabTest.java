package com.selvolix.aipeiwan.message;

import android.view.View;

import com.selvolix.aipeiwan.mvp.ui.activity.HomeActivity;
import com.selvolix.aipeiwan.server.MessageEndpoints;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Screens;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * F1: the message tab lists the conversations with their unread counts, and Home's message tab
 * shows their total on its badge.
 */
@RunWith(AppTestRunner.class)
public class MessageTabTest {

    /** Hears who signed in to IM, as the message tab does. */
    public static class ImLogins {
        final List<String> userIds = new ArrayList<>();

        @Subscriber(tag = "IM_LOGIN_SUCCESS_TAG")
        public void onImLogin(String userId) {
            userIds.add(userId);
        }
    }

    private final Screens screens = new Screens();
    private final ImLogins imLogins = new ImLogins();

    @After
    public void close() {
        EventBus.getDefault().unregister(imLogins);
        screens.closeAll();
    }

    @Test
    public void f1_conversationsShowUnreadCountsAndTheTabBadgeTheirTotal() {
        String peer = Users.register("13755550201").get("userId").getAsString();
        String me = Users.id(Users.logIn(Users.register("13755550202").get("token").getAsString()));
        Backend.server().messages.notify(Integer.parseInt(me), MessageEndpoints.ORDER_NOTICE, "您的订单已被接单");

        EventBus.getDefault().register(imLogins);
        HomeActivity home = screens.launch();
        View root = Screens.showTab(home, "消息");
        // Home signs in to IM after the start (the user's IM signature from the server, then the IM login).
        assertTrue(Ui.idleUntil(() -> imLogins.userIds.contains(me)));

        // The peer writes twice.
        for (String text : new String[]{"在吗", "今晚一起开黑"}) {
            TIMMessage message = new TIMMessage();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            message.addElement(elem);
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).saveMessage(message, peer, false);
        }

        // The conversation shows the peer's name from the server and 2 unread; the system-message
        // row shows the server's unread order notice; the tab's badge shows the total, 2 + 1.
        assertTrue(Ui.texts(root).toString(), Ui.idleUntil(() -> Ui.withText(root, "用户0201") != null
                && Ui.withText(root, "今晚一起开黑") != null && Ui.withText(root, "2") != null));
        assertTrue(Ui.texts(root).toString(), Ui.idleUntil(() -> Ui.withText(root, "您的订单已被接单") != null));
        View badge = Screens.tab(home, "消息");
        assertTrue("badge " + Ui.texts(badge), Ui.idleUntil(() -> Ui.withText(badge, "3") != null));
    }
}
