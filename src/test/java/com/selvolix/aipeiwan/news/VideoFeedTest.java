package com.selvolix.aipeiwan.news;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.news.mvp.ui.fragment.VideoNewsTabFragment;
import com.selvolix.aipeiwan.server.ReplacementServer;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;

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

/**
 * B1: the video tab lists the videos that users posted. Home shows it as its first tab; until Home
 * builds, the tab is hosted the same way in a plain activity.
 */
@RunWith(AppTestRunner.class)
public class VideoFeedTest {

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
    }

    /** A small cover picture (a solid PNG). */
    private static final String COVER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mNwaDgAAAKEAYEYanSHAAAAAElFTkSuQmCC";

    private ActivityController<FragmentActivity> host;

    @After
    public void close() {
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    /** Registers the phone and logs it in on the server; returns {userId, token}. */
    private static JsonObject signUp(String phone) {
        Account account = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(Account.class);
        account.sendMobileCode(phone, "0").blockingFirst();
        String code = Backend.server().lastCode(phone);
        account.register(phone, code).blockingFirst();
        return account.loginByCode(phone, code).blockingFirst().getAsJsonObject("data");
    }

    @Test
    public void b1_theFeedListsTheVideosUsersPosted() {
        ReplacementServer server = Backend.server();
        int poster = signUp("13755550101").get("userId").getAsInt();
        server.dynamics.postVideo(poster, "五杀集锦", "video-b1-1", COVER, "http://video.example/b1-1.mp4");
        server.dynamics.postVideo(poster, "上分教学", "video-b1-2", COVER, "http://video.example/b1-2.mp4");

        JsonObject viewer = signUp("13755550102");
        SPUtils.getInstance().put("token", viewer.get("token").getAsString());
        SPUtils.getInstance().put("userId", viewer.get("userId").getAsString());

        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VideoNewsTabFragment()).commitNow();
        View root = host.get().getWindow().getDecorView();

        assertTrue(Ui.texts(root).toString(), Ui.idleUntil(() ->
                Ui.withText(root, "五杀集锦") != null && Ui.withText(root, "上分教学") != null));
        assertTrue(Ui.texts(root).toString(), Ui.texts(root).contains("用户0101"));
        assertTrue(Ui.texts(root).toString(), Ui.texts(root).containsAll(java.util.Arrays.asList("推荐", "关注")));
    }
}
