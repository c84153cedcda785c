package com.selvolix.aipeiwan.order;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvolix.aipeiwan.mvp.ui.activity.HomeActivity;
import com.selvolix.aipeiwan.order.mvp.ui.activity.OrderingGamesActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Screens;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static com.selvolix.aipeiwan.testing.Screens.nextScreen;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.ServerCalls.post;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job C1: the companion hall (Home's third tab) lists the gods of the user's favourite game that
 * the server holds: users who applied to be companions and were approved. A pull-up loads the next
 * page, and the filter narrows the list.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderingGodHallTest {
    /** A run's own suffix, so that its users are told apart from others on the shared server. */
    private static final String RUN = String.valueOf(1000 + new Random().nextInt(9000));
    private final Screens screens = new Screens();

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void hallListsTheApprovedCompanionsOfTheGameAndLoadsMore() {
        // Game 3 (英雄联盟): the companions of this test only.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            String name = "大神" + (char) ('A' + i) + RUN;
            companion(name, "1", "3", 10 + i, true);
            names.add(name);
        }
        // An application the operator has not reviewed yet is not listed.
        companion("待审核" + RUN, "1", "3", 50, false);

        login(user("玩家" + RUN, "0"), "3");
        View root = showHall();

        assertTrue("first page shown", Ui.idleUntil(() -> Ui.texts(root).contains(names.get(0))));
        List<String> texts = Ui.texts(root);
        assertTrue(texts.contains(names.get(1)));
        assertTrue(texts.contains("10币/局"));
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("待审核")));

        // Once the first page is in, a pull-down refreshes it and a pull-up brings the 21st.
        Ui.settle(500);
        SmartRefreshLayout refresh = root.findViewById(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        Ui.settle(500);
        refresh.autoLoadMore();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        assertTrue("second page appended", Ui.idleUntil(() -> list.getAdapter().getItemCount() == 21));
        list.scrollToPosition(20);
        assertTrue("21st shown", Ui.idleUntil(() -> Ui.texts(root).contains(names.get(20))));
    }

    /** The game icon picks the hall's game (and Home opens nothing else on its return); the sort orders and the filter narrows the list. */
    @Test
    public void pickedGameAndSexFilterNarrowTheHall() {
        // Game 2 (和平精英): a female and a male companion.
        String her = "小美" + RUN;
        String him = "阿强" + RUN;
        companion(her, "1", "2", 20, true);
        companion(him, "0", "2", 30, true);

        login(user("玩家" + RUN, "0"), "1");
        HomeActivity home = screens.launch();
        View root = Screens.showTab(home, "抢单");
        Screens.tap(root.findViewById(R.id.god_game_icon));
        Intent pick = nextScreen();
        OrderingGamesActivity games = screens.open(OrderingGamesActivity.class, pick);
        assertTrue(Ui.idleUntil(() -> Ui.withText(root(games), "和平精英") != null));
        Screens.tap(root(games), "和平精英");
        shadowOf(home).receiveResult(pick, shadowOf(games).getResultCode(), shadowOf(games).getResultIntent());
        assertTrue("both listed", Ui.idleUntil(() -> Ui.texts(root).containsAll(Arrays.asList(her, him))));
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next.getAction());
        }

        // 综合排序 → 新人排序: the newer companion comes first.
        Ui.withText(root, "综合排序").performClick();
        View sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.withText(sorts, "新人排序").performClick();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        assertTrue("newest first", Ui.idleUntil(() -> list.getChildCount() > 0 && Ui.texts(list.getChildAt(0)).contains(him)));

        // 筛选 → 男生 → 确定
        Ui.withText(root, "筛选").performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.idleUntil(() -> Ui.withText(filter, "男生") != null);
        Ui.withText(filter, "男生").performClick();
        filter.findViewById(R.id.filter_go).performClick();

        assertTrue("only the male companion", Ui.idleUntil(() -> !Ui.texts(root).contains(her)));
        assertTrue(Ui.texts(root).contains(him));
    }

    /** Starts the app logged in and taps the hall's tab (抢单), as a user does. */
    private View showHall() {
        return Screens.showTab(screens.launch(), "抢单");
    }

    // ---- the server's own endpoints ----

    /** Registers and logs in a new user with that nickname and sex ("0" male, "1" female); returns its token. */
    static String user(String name, String sex) {
        return Users.user("userName", name, "sex", sex, "birthday", "2000-01-01", "city", "上海");
    }

    /** A verified user who applies to be a god for the game; the operator approves the application or not. */
    static void companion(String name, String sex, String gameId, int price, boolean approve) {
        String token = user(name, sex);
        Users.verify(token);
        post(token, "god/applyGod2", "gameId", gameId, "price", String.valueOf(price),
                "searchs", "[{\"oneName\":\"位置\",\"twoName\":\"打野\"}]", "skillDesc", "带你上分", "voice", "1");
        if (approve) {
            Users.approve(Integer.parseInt(Users.id(token)));
        }
    }

    /** Saves the session as the login does (userId, token, user_info), with the favourite game set. */
    static void login(String token, String gameId) {
        post(token, "user/info/updateFavouriteGame", "gameId", gameId);
        Users.logIn(token);
    }
}
