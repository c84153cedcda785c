/*
 * Each test posts a video dynamic straight into the replacement server as one phone number, then
 * logs in as the viewer it needs. The circle screen is opened through its route with a User that
 * holds the author's id, and the test taps its texts and the popup over it. Results are checked on
 * screen, through calls to the server's API, and in the server's dynamics store. The last test
 * calls the API without any screen, so it checks the server's rules alone.
 */
package com.selvolix.aipeiwan.circles;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.news.NewsScreens;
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

import java.util.Collections;

import static com.selvolix.aipeiwan.news.NewsScreens.call;
import static com.selvolix.aipeiwan.news.NewsScreens.logIn;
import static com.selvolix.aipeiwan.news.NewsScreens.tap;
import static com.selvolix.aipeiwan.news.NewsScreens.toastIs;
import static com.selvolix.aipeiwan.news.NewsScreens.waitFor;
import static com.selvolix.aipeiwan.testing.Screens.nextScreen;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * B3: a user's circle of dynamics, opened through its route as the profile and the video feed open
 * it: liking, commenting, reporting others' and deleting one's own.
 */
@RunWith(AppTestRunner.class)
public class CircleJobsTest {

    /**
     * Given as the cover for every posted video.
     */
    private static final String COVER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mNwaDgAAAKEAYEYanSHAAAAAElFTkSuQmCC";

    /**
     * Tracks the screens a test opens; close() after each test, and in the middle of one, tears
     * them down before another user logs in.
     */
    private final NewsScreens screens = new NewsScreens();

    @After
    public void close() {
        screens.close();
    }

    private View openCircle(int userId) {
        User user = new User();
        user.setUserId(userId);
        // Navigates as a caller of the route would, then opens the screen that navigation started
        // through the helper.
        ARouter.getInstance().build("/circles/CircleActivity").withParcelable("user", user).navigation();
        return root(screens.open(CircleActivity.class, nextScreen()));
    }

    private static View popup() {
        // The most recent popup must exist and be showing; its content view is what the taps
        // search.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void b3_aCircleIsLikedCommentedReportedAndItsAuthorDeletes() {
        ReplacementServer server = Backend.server();
        int author = logIn("13755570101");
        int id = server.dynamics.postVideo(author, "周末开黑集合", "video-b3-1", COVER, "http://video.example/b3-1.mp4");
        // The second login makes the viewer someone other than the author, so the circle offers
        // "举报" and not "删除".
        logIn("13755570102");

        View circle = openCircle(author);
        waitFor(circle, "周末开黑集合");
        assertTrue(Ui.texts(circle).toString(), Ui.texts(circle).contains("举报"));
        assertFalse(Ui.texts(circle).toString(), Ui.texts(circle).contains("删除"));
        tap(circle, "赞/评论");
        tap(popup(), "赞");
        waitFor(circle, "用户0102");
        // The like is also checked on the server: the author's first dynamic lists the liker's
        // name.
        JsonObject row = call("user/dynamic/queryUserDynamicList", "id", String.valueOf(author), "pageNum", "1", "pageSize", "20")
                .getAsJsonObject("data").getAsJsonObject("result").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("用户0102", row.get("likeUserNames").getAsString());

        tap(circle, "赞/评论");
        tap(popup(), "评论");
        View panel = circle.findViewById(R.id.emoji_panel_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((EditText) ((android.view.ViewGroup) panel).getChildAt(0)).setText("带我一个");
        tap(panel, "发送");
        waitFor(circle, "用户0102: 带我一个");
        assertEquals(Collections.singletonList("用户0102: 带我一个"), server.dynamics.comments(id));

        // Closed before the author logs back in, so the author's circle opens as a new screen.
        screens.close();
        logIn("13755570101");
        View own = openCircle(author);
        waitFor(own, "周末开黑集合");
        assertFalse(Ui.texts(own).toString(), Ui.texts(own).contains("举报"));
        tap(own, "删除");
        assertTrue(toastIs("删除成功"));
        // Waits until the deleted dynamic's text leaves the list, then checks that the server
        // dropped it as well.
        assertTrue(Ui.idleUntil(() -> Ui.withText(own, "周末开黑集合") == null));
        assertFalse(server.dynamics.exists(id));
    }

    /** A circle that the system recreates (turned, say) still opens its comment panel. */
    @Test
    public void b3_aRecreatedCircleStillComments() {
        int author = logIn("13755570301");
        Backend.server().dynamics.postVideo(author, "夜里上分", "video-b3-3", COVER, "http://video.example/b3-3.mp4");
        User user = new User();
        user.setUserId(author);
        // Built straight from an Intent with the "user" extra rather than through the route.
        ActivityController<CircleActivity> screen = Robolectric.buildActivity(CircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleActivity.class).putExtra("user", user)).setup();
        try {
            screen.recreate();
            View circle = root(screen.get());
            tap(circle, "赞/评论");
            tap(popup(), "评论");
            assertEquals(View.VISIBLE, circle.findViewById(R.id.emoji_panel_view).getVisibility());
        } finally {
            // Torn down whatever happens, so the screen doesn't stay alive into later tests.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void b3_theServerKeepsOthersDynamicsAndEmptyComments() {
        ReplacementServer server = Backend.server();
        int author = logIn("13755570201");
        int id = server.dynamics.postVideo(author, "上分车队", "video-b3-2", COVER, "http://video.example/b3-2.mp4");
        logIn("13755570202");
        // The viewer's delete and whitespace-only comment are both refused with a message, and the
        // dynamic and its comments stay as they were.
        assertEquals("只能删除自己的动态", call("user/dynamic/deleteUserDynamic", "id", String.valueOf(id)).get("message").getAsString());
        assertEquals("请输入评论内容", call("user/dynamic/userDynamicComment", "dynamicId", String.valueOf(id), "content", " ").get("message").getAsString());
        assertTrue(server.dynamics.exists(id));
        assertTrue(server.dynamics.comments(id).isEmpty());
    }
}
