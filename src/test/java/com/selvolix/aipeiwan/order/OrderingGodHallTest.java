package com.selvolix.aipeiwan.order;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvolix.aipeiwan.order.mvp.ui.fragment.OrderingGodTabFragment;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    @Test
    public void hallListsTheApprovedCompanionsOfTheGameAndLoadsMore() throws Exception {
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
        FragmentActivity activity = showHall();
        View root = activity.getWindow().getDecorView();

        assertTrue("first page shown", Ui.idleUntil(() -> Ui.texts(root).contains(names.get(0))));
        List<String> texts = Ui.texts(root);
        assertTrue(texts.contains(names.get(1)));
        assertTrue(texts.contains("10币/局"));
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("待审核")));

        // Once the first page is in, a pull-down refreshes it and a pull-up brings the 21st.
        Ui.settle(500);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        Ui.settle(500);
        refresh.autoLoadMore();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue("second page appended", Ui.idleUntil(() -> list.getAdapter().getItemCount() == 21));
        list.scrollToPosition(20);
        assertTrue("21st shown", Ui.idleUntil(() -> Ui.texts(root).contains(names.get(20))));
    }

    @Test
    public void sexFilterNarrowsTheHall() throws Exception {
        // Game 2 (和平精英): a female and a male companion.
        String her = "小美" + RUN;
        String him = "阿强" + RUN;
        companion(her, "1", "2", 20, true);
        companion(him, "0", "2", 30, true);

        login(user("玩家" + RUN, "0"), "2");
        FragmentActivity activity = showHall();
        View root = activity.getWindow().getDecorView();
        assertTrue("both listed", Ui.idleUntil(() -> Ui.texts(root).containsAll(Arrays.asList(her, him))));

        // 筛选 → 男生 → 确定
        Ui.withText(root, "筛选").performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.idleUntil(() -> Ui.withText(filter, "男生") != null);
        Ui.withText(filter, "男生").performClick();
        filter.findViewById(R.id.filter_go).performClick();

        assertTrue("only the male companion", Ui.idleUntil(() -> !Ui.texts(root).contains(her)));
        assertTrue(Ui.texts(root).contains(him));
    }

    /** Starts the hall the way Home does: the tab fragment without arguments. */
    private FragmentActivity showHall() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new OrderingGodTabFragment()).commitNow();
        return activity;
    }

    // ---- the server's own endpoints ----

    /** Registers and logs in a new user with that nickname and sex ("0" male, "1" female); returns its token. */
    static String user(String name, String sex) throws Exception {
        String phone = String.format("139%08d", new Random().nextInt(100_000_000));
        post(null, "user/login/sendMobileCode", "mobile", phone, "type", "0");
        post(null, "user/login/register", "mobile", phone, "code", Backend.server().lastCode(phone));
        post(null, "user/login/sendMobileCode", "mobile", phone, "type", "1");
        JsonObject login = post(null, "user/login/loginByCode", "mobile", phone, "code", Backend.server().lastCode(phone));
        String token = login.getAsJsonObject("data").get("token").getAsString();
        post(token, "user/info/updateUserBasicInfo", "userName", name, "sex", sex, "birthday", "2000-01-01", "city", "上海");
        return token;
    }

    /** A verified user who applies to be a god for the game; the operator approves the application or not. */
    static void companion(String name, String sex, String gameId, int price, boolean approve) throws Exception {
        String token = user(name, sex);
        JsonObject ticket = post(token, "user/auth/getToken");
        post(token, "user/auth/identityNotify", "ticketId",
                ticket.getAsJsonObject("data").getAsJsonObject("token").get("ticketId").getAsString());
        post(token, "god/applyGod2", "gameId", gameId, "price", String.valueOf(price),
                "searchs", "[{\"oneName\":\"位置\",\"twoName\":\"打野\"}]", "skillDesc", "带你上分", "voice", "1");
        if (approve) {
            int userId = post(token, "user/info/getUserBasicInfo").getAsJsonObject("data")
                    .getAsJsonObject("user").get("userId").getAsInt();
            for (int godId : Backend.server().godApplications(userId)) {
                Backend.server().reviewGod(godId, true);
            }
        }
    }

    /** Saves the session as the login does (userId, token, user_info), with the favourite game set. */
    static void login(String token, String gameId) throws Exception {
        post(token, "user/info/updateFavouriteGame", "gameId", gameId);
        JsonObject info = post(token, "user/info/getUserBasicInfo").getAsJsonObject("data");
        SPUtils.getInstance().put("userId", info.getAsJsonObject("user").get("userId").getAsString());
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("user_info", info.toString());
    }

    static JsonObject post(String token, String path, String... kv) throws Exception {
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
