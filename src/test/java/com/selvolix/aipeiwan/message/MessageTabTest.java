package com.selvolix.aipeiwan.message;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.UnReadMessage;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.MessageTabFragment;
import com.selvolix.aipeiwan.server.MessageEndpoints;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import static org.junit.Assert.assertTrue;

/**
 * F1: the message tab lists the conversations with their unread counts and reports the total, which
 * Home shows on the tab's badge. Until Home builds, the tab is hosted in a plain activity and the IM
 * login that Home makes is made the same way here.
 */
@RunWith(AppTestRunner.class)
public class MessageTabTest {

    interface Account {
        @FormUrlEncoded
        @POST("user/login/sendMobileCode")
        Observable<JsonObject> sendMobileCode(@Field("mobile") String mobile, @Field("type") String type);

        @FormUrlEncoded
        @POST("user/login/register")
        Observable<JsonObject> register(@Field("mobile") String mobile, @Field("code") String code);

        @FormUrlEncoded
        @POST("user/login/loginByCode")
        Observable<JsonObject> loginByCode(@Field("mobile") String mobile, @Field("code") String code);

        @POST("user/info/getUserBasicInfo")
        Observable<JsonObject> basicInfo();

        @POST("chat/getUserSig")
        Observable<JsonObject> getUserSig();
    }

    /** What Home's badge gets: the last "unreadMessage" event. */
    public static class Badge {
        volatile int count = -1;

        @Subscriber(tag = "unreadMessage")
        public void onMessageCountChanged(UnReadMessage unReadMessage) {
            count = unReadMessage.messageCount;
        }
    }

    private ActivityController<FragmentActivity> host;
    private final Badge badge = new Badge();

    @After
    public void close() {
        EventBus.getDefault().unregister(badge);
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    private static Account account() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(Account.class);
    }

    /** Registers the phone and logs it in on the server; returns {userId, token}. */
    private static JsonObject signUp(String phone) {
        account().sendMobileCode(phone, "0").blockingFirst();
        String code = Backend.server().lastCode(phone);
        account().register(phone, code).blockingFirst();
        return account().loginByCode(phone, code).blockingFirst().getAsJsonObject("data");
    }

    @Test
    public void f1_conversationsShowUnreadCountsAndTheTabBadgeTheirTotal() {
        String peer = signUp("13755550201").get("userId").getAsString();
        JsonObject me = signUp("13755550202");
        // Saved as the login screen saves them.
        SPUtils.getInstance().put("token", me.get("token").getAsString());
        SPUtils.getInstance().put("userId", me.get("userId").getAsString());
        SPUtils.getInstance().put("user_info", account().basicInfo().blockingFirst().get("data").toString());
        Backend.server().messages.notify(me.get("userId").getAsInt(), MessageEndpoints.ORDER_NOTICE, "您的订单已被接单");

        EventBus.getDefault().register(badge);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MessageTabFragment()).commitNow();
        View root = host.get().getWindow().getDecorView();

        // As Home does after the start: the user's IM signature, the IM login, then the event.
        String userId = me.get("userId").getAsString();
        String sig = account().getUserSig().blockingFirst().getAsJsonObject("data").get("urlSig").getAsString();
        AtomicBoolean imLoggedIn = new AtomicBoolean();
        TUIKit.login(userId, sig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                imLoggedIn.set(true);
                EventBus.getDefault().post(userId, "IM_LOGIN_SUCCESS_TAG");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        assertTrue(Ui.idleUntil(imLoggedIn::get));

        // The peer writes twice.
        for (String text : new String[]{"在吗", "今晚一起开黑"}) {
            TIMMessage message = new TIMMessage();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            message.addElement(elem);
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).saveMessage(message, peer, false);
        }

        // The conversation shows the peer's name from the server and 2 unread; the system-message
        // row shows the server's unread order notice; the badge gets the total, 2 + 1.
        assertTrue(Ui.texts(root).toString(), Ui.idleUntil(() -> Ui.withText(root, "用户0201") != null
                && Ui.withText(root, "今晚一起开黑") != null && Ui.withText(root, "2") != null));
        assertTrue(Ui.texts(root).toString(), Ui.idleUntil(() -> Ui.withText(root, "您的订单已被接单") != null));
        assertTrue("badge " + badge.count, Ui.idleUntil(() -> badge.count == 3));
    }
}
