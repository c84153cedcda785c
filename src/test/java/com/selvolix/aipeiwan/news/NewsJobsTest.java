/*
 * Drives the video and news screens against the shared replacement server and checks both what
 * they show and what the server stored or answered. Each test logs users in through
 * NewsScreens.logIn, which puts the token in the device's SPUtils session, and every later call()
 * and screen acts as the last user logged in. Videos are put straight into the server's store
 * through server.dynamics.postVideo, so only viewing, liking, following, reporting and paying go
 * through the app. openVideo walks from the feed to the player past its network prompt, and
 * bannerPages measures the first banner in a view tree.
 */
package com.selvolix.aipeiwan.news;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.selvolix.aipeiwan.core.R;
import com.selvolix.aipeiwan.core.widgets.video.JuBaoActivity;
import com.selvolix.aipeiwan.core.widgets.video.VideoListActivity;
import com.selvolix.aipeiwan.news.mvp.ui.activity.NewsWebViewActivity;
import com.selvolix.aipeiwan.news.mvp.ui.fragment.NewsTabFragment;
import com.selvolix.aipeiwan.news.mvp.ui.fragment.VideoNewsTabFragment;
import com.selvolix.aipeiwan.server.ReplacementServer;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.selvolix.aipeiwan.news.NewsScreens.call;
import static com.selvolix.aipeiwan.news.NewsScreens.dialogRoot;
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
 * B2 full-screen videos (like, unfollow, report, pay to recommend) opened from the video feed, and
 * B4 the news list with banners, categories and the article page.
 */
@RunWith(AppTestRunner.class)
public class NewsJobsTest {

    /**
     * A data URI given as every posted video's cover, so the image's bytes travel inside the
     * string itself.
     */
    private static final String COVER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mNwaDgAAAKEAYEYanSHAAAAAElFTkSuQmCC";

    /**
     * Opens the host, video, report and article activities of one test and remembers them so
     * close() can finish them.
     */
    private final NewsScreens screens = new NewsScreens();

    @After
    public void close() {
        // Finishes every activity this test opened so none of them carries into the next test.
        screens.close();
        // The paid flag is set on the PayTask class itself, so it is put back to false after each
        // test.
        PayTask.setPaidForTests(false);
    }

    /** The video screen, opened by tapping that video in the feed. */
    private VideoListActivity openVideo(String content) {
        // Hosts only the video feed fragment in a bare FragmentActivity, so Home's other tabs play
        // no part.
        FragmentActivity feed = screens.host(new VideoNewsTabFragment());
        // Tapping the title starts the player; nextScreen() takes that started intent and open()
        // asserts that it names VideoListActivity.
        tap(root(feed), content);
        VideoListActivity video = screens.open(VideoListActivity.class, nextScreen());
        // Not on Wi-Fi here: the screen asks first whether to play over the mobile network.
        AlertDialog mobile = ShadowAlertDialog.getLatestAlertDialog();
        // Both tests that use openVideo rely on this prompt, so a change to its message breaks
        // them.
        assertEquals("您当前正在使用4G", shadowOf(mobile).getMessage().toString());
        // Accepting lets playback go ahead, and settle(50) lets the screen finish loading before
        // the caller taps anything.
        mobile.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.settle(50);
        return video;
    }

    @Test
    public void b2_aViewerLikesUnfollowsAndReportsAVideo() {
        ReplacementServer server = Backend.server();
        // The poster logs in first because postVideo needs its user id.
        int poster = logIn("13755560101");
        int videoId = server.dynamics.postVideo(poster, "团战秀操作", "video-b2-1", COVER, "http://video.example/b2-1.mp4");
        // The viewer's login replaces the device token, so from here on every call() and screen
        // acts as the viewer.
        logIn("13755560102");
        // The viewer follows the poster beforehand, which is why the player first shows 已关注 and
        // tapping it unfollows.
        call("user/fans/attentionUser", "sellerUserId", String.valueOf(poster));

        View video = root(openVideo("团战秀操作"));
        // The like label carries the count: 点赞 0 before the like, 已赞 1 once the server has taken
        // it.
        tap(video, "点赞 0");
        waitFor(video, "已赞 1");
        // The query is made with the viewer's token, so isLike is this viewer's own flag and
        // likeNum the total; get(0) expects the new video to be first in the list.
        JsonObject shown = call("new/user/dynamic/queryDynamicList", "type", "1", "pageNum", "1", "pageSize", "10")
                .getAsJsonObject("data").getAsJsonArray("userDynamicList").get(0).getAsJsonObject();
        assertEquals(1, shown.get("likeNum").getAsInt());
        assertEquals("1", shown.get("isLike").getAsString());

        tap(video, "已关注");
        waitFor(video, "未关注");
        // isFans comes back as the string "0" once the unfollow has reached the server.
        assertEquals("0", call("user/fans/judgeIsAttention", "attentionUserId", String.valueOf(poster))
                .getAsJsonObject("data").get("isFans").getAsString());

        tap(video, "举报");
        // The player starts the report screen with the video's id, which the dynamicId check below
        // proves was passed on.
        JuBaoActivity report = screens.open(JuBaoActivity.class, nextScreen());
        ((EditText) report.findViewById(R.id.etContent)).setText("内容低俗");
        // The submit action sits in the toolbar menu, so it is clicked as a menu item and not as a
        // view.
        shadowOf(report).clickMenuItem(R.id.menu_public);
        assertTrue(toastIs("举报成功！"));
        assertTrue(report.isFinishing());
        // reports() holds the raw body of each report the server received, so a size of 1 also
        // means the report was not sent twice.
        assertEquals(1, server.dynamics.reports().size());
        // The body is matched as JSON text without quotes around the id, so dynamicId must be sent
        // as a number.
        assertTrue(server.dynamics.reports().get(0), server.dynamics.reports().get(0).contains("\"dynamicId\":" + videoId));
        assertTrue(server.dynamics.reports().get(0), server.dynamics.reports().get(0).contains("内容低俗"));
    }

    @Test
    public void b2_payingToRecommendNeedsCoinsOrAPaidOrder() {
        ReplacementServer server = Backend.server();
        int poster = logIn("13755560201");
        // The poster stays logged in and views its own video, because the next test shows that
        // only the owner may recommend a dynamic.
        int videoId = server.dynamics.postVideo(poster, "我的巅峰一局", "video-b2-2", COVER, "http://video.example/b2-2.mp4");

        View video = root(openVideo("我的巅峰一局"));
        tap(video, "我要上推荐");
        // The payment choice is a Dialog and not an activity, so its views are read from the
        // latest dialog's decor view.
        View pay = dialogRoot();
        // Waiting for the daily price makes sure the dialog has its data before a payment method
        // is picked.
        waitFor(pay, "10币/天");
        // Coins: the balance (0) is below the price, so the dialog offers a recharge instead.
        tap(pay, "喵喵币(余额:0.0币)");
        tap(pay, "立即支付");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("余额不足,是否去充值", shadowOf(prompt).getMessage().toString());
        // Dismissing only the recharge prompt leaves the pay dialog open, so the other method can
        // be tried in it.
        prompt.dismiss();
        // Alipay: the order is made, the payment is not made (the stand-in cancels).
        tap(pay, "支付宝");
        tap(pay, "立即支付");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认支付", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // PayTask reports no payment here, so the app shows the cancel toast and the video stays
        // unrecommended.
        assertTrue(toastIs("取消支付成功"));
        assertFalse(server.dynamics.isRecommended(videoId));
        // The back arrow closes this dialog, so the next tap on 我要上推荐 opens a fresh one that reads
        // the new balance.
        pay.findViewById(R.id.ivBack).performClick();

        // With 20 coins recharged (the payment service reports the recharge), coins pay for it.
        call("recharge/recharge", "amount", "20", "type", "1");
        // Posts the payment callback for the last trade the server opened for this phone;
        // TRADE_SUCCESS credits the 20 coins.
        call("recharge/payNotify", "out_trade_no", server.wallet.lastTradeNo("13755560201"), "trade_status", "TRADE_SUCCESS");
        // The dialog's balance comes from the cached user_info, so the cache is refreshed from the
        // server, or the dialog would still show 0.0.
        SPUtils.getInstance().put("user_info", call("user/info/getUserBasicInfo").get("data").toString());
        tap(video, "我要上推荐");
        View coins = dialogRoot();
        waitFor(coins, "10币/天");
        tap(coins, "喵喵币(余额:20.0币)");
        tap(coins, "立即支付");
        // Confirms the coin payment: 20 coins minus the 10-coin daily price leaves 10.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(toastIs("订单支付成功"));
        assertTrue(server.dynamics.isRecommended(videoId));
        // currency is the coin balance, 20 − 10 = 10.0, compared as a double with a 0.001
        // tolerance.
        assertEquals(10.0, call("user/info/getUserBasicInfo").getAsJsonObject("data").getAsJsonObject("user").get("currency").getAsDouble(), 0.001);
        // The dialog shows the coins left.
        tap(video, "我要上推荐");
        // The test does not rewrite user_info this time, so the 10.0 shown must come from the
        // app's own update after paying.
        waitFor(dialogRoot(), "喵喵币(余额:10.0币)");
    }

    @Test
    public void b2_theServerRefusesRecommendsWithoutCoinsAndOthersReports() {
        ReplacementServer server = Backend.server();
        int poster = logIn("13755560301");
        int videoId = server.dynamics.postVideo(poster, "练习赛", "video-b2-3", COVER, "http://video.example/b2-3.mp4");
        // The id as text, used by the recommend calls and by the report intent.
        String id = String.valueOf(videoId);
        // The coin payment is checked by the server too, whatever the app checked.
        String recommendId = call("recommend/createRecommend", "sellerId", String.valueOf(poster), "dynamicId", id,
                "payType", "3", "price", "10").getAsJsonObject("data").get("recommendId").getAsString();
        // payType 3 is the coin method, and the poster has no coins, so the server refuses the
        // payment.
        JsonObject paid = call("recommend/payRecommend", "recommendId", recommendId, "payType", "3");
        // A refusal comes back with success as the string "0".
        assertEquals("0", paid.get("success").getAsString());
        assertEquals("余额不足", paid.get("message").getAsString());
        // Creating the order at 1 coin instead of the daily price of 10 is refused with the
        // price-changed message.
        assertEquals("价格已变动，请重新下单", call("recommend/createRecommend", "sellerId", String.valueOf(poster),
                "dynamicId", id, "payType", "3", "price", "1").get("message").getAsString());
        // Neither the refused payment nor the refused order may mark the video as recommended.
        assertFalse(server.dynamics.isRecommended(videoId));

        // A second user takes over the device token; naming itself as seller is refused because
        // the dynamic belongs to the poster.
        int viewer = logIn("13755560302");
        assertEquals("只能推荐自己的动态", call("recommend/createRecommend", "sellerId", String.valueOf(viewer),
                "dynamicId", id, "payType", "3", "price", "10").get("message").getAsString());
        // The last reason needs a text before a report is sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JuBaoActivity.class).putExtra("dynamicId", id);
        // Opens the report screen straight from an intent that carries the same dynamicId extra
        // the player passes.
        JuBaoActivity report = screens.open(JuBaoActivity.class, intent);
        Spinner reasons = report.findViewById(R.id.sReason);
        // Index 5 is the last reason, the one that needs a text.
        reasons.setSelection(5);
        // The listener is also called by hand with position 5, so the screen has the pick before
        // the menu click instead of waiting for the spinner to report it.
        reasons.getOnItemSelectedListener().onItemSelected(reasons, reasons.getSelectedView(), 5, 5);
        shadowOf(report).clickMenuItem(R.id.menu_public);
        assertTrue(toastIs("请输入举报内容"));
        // After the refusal the screen stays open so the user can still type a text.
        assertFalse(report.isFinishing());
        // The trailing comma keeps a report of another dynamic whose id only starts with these
        // digits from matching (id 3 against 31); no report of this video may exist.
        assertTrue(server.dynamics.reports().toString(), server.dynamics.reports().stream().noneMatch(r -> r.contains("\"dynamicId\":" + videoId + ",")));
    }

    /** The number of pages of the first banner under root (-1 when there is none). */
    private static int bannerPages(View root) {
        // For a Banner, the page count is the item count of its first child ViewPager that already
        // has an adapter.
        if (root instanceof com.ms.banner.Banner) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View child = ((android.view.ViewGroup) root).getChildAt(i);
                if (child instanceof androidx.viewpager.widget.ViewPager && ((androidx.viewpager.widget.ViewPager) child).getAdapter() != null) {
                    return ((androidx.viewpager.widget.ViewPager) child).getAdapter().getCount();
                }
            }
        }
        // Otherwise the children are searched depth first, in order, and the first count found
        // wins; a Banner whose pager has no adapter yet falls through to this search.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            int pages = bannerPages(((android.view.ViewGroup) root).getChildAt(i));
            if (pages >= 0) {
                return pages;
            }
        }
        // -1 means no banner with an adapter lies under this view, so idleUntil keeps polling
        // until the banner has loaded.
        return -1;
    }

    @Test
    public void b4_theNewsListShowsBannersCategoriesAndOpensAnArticle() {
        // The test posts no articles, so the titles, categories and banner checked here must
        // already be on the server.
        logIn("13755560401");
        FragmentActivity host = screens.host(new NewsTabFragment());
        View news = root(host);
        // Waiting for one title and one category tab makes sure both lists have loaded before the
        // whole text list is checked.
        waitFor(news, "夏季联赛总决赛今晚开战");
        waitFor(news, "版本更新");
        assertTrue(Ui.texts(news).toString(), Ui.texts(news).containsAll(java.util.Arrays.asList(
                "新版本英雄调整一览", "游戏攻略", "赛事资讯", "版本更新")));
        // The operator's one banner is shown above them.
        assertTrue(Ui.idleUntil(() -> bannerPages(news) == 1));
        // The newest article comes first.
        assertTrue(Ui.texts(news).indexOf("夏季联赛总决赛今晚开战") < Ui.texts(news).indexOf("新版本英雄调整一览"));

        // The category tap reloads the list with that category only, so the other article's title
        // has to disappear.
        tap(news, "版本更新");
        assertTrue(Ui.idleUntil(() -> Ui.withText(news, "夏季联赛总决赛今晚开战") == null));
        assertTrue(Ui.texts(news).contains("新版本英雄调整一览"));

        // Opening the article starts the web page screen, which loads the article's address at
        // once.
        tap(news, "新版本英雄调整一览");
        NewsWebViewActivity article = screens.open(NewsWebViewActivity.class, nextScreen());
        // The article's id reaches the page as the newsId query parameter, and 3 is the id of the
        // article that was tapped.
        String url = shadowOf((WebView) article.findViewById(com.selvolix.aipeiwan.news.R.id.newsWebView)).getLastLoadedUrl();
        assertTrue(url, url.contains("newsId=3"));
    }
}
