package com.selvolix.aipeiwan.message;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.R;
import com.selvolix.aipeiwan.mvp.ui.activity.HomeActivity;
import com.selvolix.aipeiwan.server.MessageEndpoints;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import static org.junit.Assert.assertTrue;

/** F1: the message tab lists the conversations with their unread counts, and Home's tab badge shows the total. */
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
    }

    private ActivityController<HomeActivity> home;

    @After
    public void close() {
        if (home != null) {
            home.pause().stop().destroy();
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

        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, HomeActivity.class.getName());
        home = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        View root = home.get().getWindow().getDecorView();
        assertTrue(Ui.idleUntil(() -> me.get("userId").getAsString().equals(TIMManager.getInstance().getLoginUser())));

        // The peer writes twice.
        for (String text : new String[]{"在吗", "今晚一起开黑"}) {
            TIMMessage message = new TIMMessage();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            message.addElement(elem);
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).saveMessage(message, peer, false);
        }

        home.get().findViewById(R.id.tab_message).performClick();
        View nav = home.get().findViewById(R.id.bottom_navigation_view);
        // The conversation shows the peer's name from the server and 2 unread; the badge adds the
        // server's unread order notice: 2 + 1.
        assertTrue(Ui.texts(root).toString(), Ui.idleUntil(() -> Ui.withText(root, "用户0201") != null
                && Ui.withText(root, "今晚一起开黑") != null && Ui.withText(root, "2") != null));
        assertTrue(Ui.texts(nav).toString(), Ui.idleUntil(() -> Ui.texts(nav).contains("3")));
    }
}
