/*
 * Checks that videos posted on the server show in Home's video tab. A poster registers and two
 * videos go straight into the server's store, then a second user logs in and Home is launched. The
 * test opens the tab and polls until both titles, the poster's name and the 推荐 and 关注 switches
 * appear.
 */
package com.selvolix.aipeiwan.news;

import android.view.View;

import com.selvolix.aipeiwan.mvp.ui.activity.HomeActivity;
import com.selvolix.aipeiwan.server.ReplacementServer;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Screens;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** B1: the video tab, Home's first, lists the videos that users posted. */
@RunWith(AppTestRunner.class)
public class VideoFeedTest {

    /** A small cover picture (a solid PNG). */
    private static final String COVER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mNwaDgAAAKEAYEYanSHAAAAAElFTkSuQmCC";

    private final Screens screens = new Screens();

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void b1_theFeedListsTheVideosUsersPosted() {
        ReplacementServer server = Backend.server();
        // Only registers the poster, so the poster's session never reaches the device.
        int poster = Users.register("13755550101").get("userId").getAsInt();
        // postVideo needs the poster's numeric id, taken from the registration answer.
        server.dynamics.postVideo(poster, "五杀集锦", "video-b1-1", COVER, "http://video.example/b1-1.mp4");
        server.dynamics.postVideo(poster, "上分教学", "video-b1-2", COVER, "http://video.example/b1-2.mp4");

        // The viewer is the user logged in on the device when Home launches.
        Users.logInNew("13755550102");
        HomeActivity home = screens.launch();
        View root = Screens.showTab(home, "视频");

        // The feed loads on its own after the tab opens, so both titles are polled for together.
        assertTrue(Ui.texts(root).toString(), Ui.idleUntil(() ->
                Ui.withText(root, "五杀集锦") != null && Ui.withText(root, "上分教学") != null));
        // The poster has no nickname, so the feed shows 用户 followed by the last four digits of its
        // phone: 13755550101 gives 用户0101.
        assertTrue(Ui.texts(root).toString(), Ui.texts(root).contains("用户0101"));
        assertTrue(Ui.texts(root).toString(), Ui.texts(root).containsAll(java.util.Arrays.asList("推荐", "关注")));
    }
}
