// Stand-in for the backend's companion ("god") endpoints (part of the replacement server, see
// ReplacementServer): users apply to be a god for a game (a skill with its price, filter tags and
// description), an operator approves the application (approveGod), and approved skills are
// listed: per user, and in the companion hall of a game with its filters. Also the window in
// which a companion takes orders.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;
import com.selvolix.aipeiwan.server.ReplacementServer.Upload;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;
import static com.selvolix.aipeiwan.server.ReplacementServer.page;

class GodEndpoints {

    /** The user type of an approved companion. */
    static final String GOD_USER_TYPE = "22";

    /** A companion's order-taking window, times as yyyy-MM-dd HH:mm:ss. */
    static final class GodInfo {
        String expiryTime;
        String returnTime;
    }

    /** One skill: a user's offer for one game. */
    static final class GodRecord {
        int godId;
        int userId;
        int gameId;
        double price;
        /** The filter tags the god chose: oneName to its comma-joined twoNames. */
        Map<String, String> searchs = new LinkedHashMap<>();
        String skillDesc = "";
        String voice = "";
        String skillPhotopath = "";
        String skillVoicepath = "";
        String headPhotopath = "";
        /** Average rating of finished orders, booked and quick alike. */
        String godScore = "0.0";
        private int ratingSum;
        private int ratings;
        int orderNum;
        /** "1" while the skill takes orders. */
        int isOpenOrder = 1;
        /** "0" under review, "1" approved, "2" refused. */
        String status = "0";
        String createTime;

        /** A buyer's rating (1-5) of a finished order of this skill. */
        void rate(int fraction) {
            ratingSum += fraction;
            ratings++;
            godScore = String.format(Locale.US, "%.1f", (double) ratingSum / ratings);
        }
    }

    private final ReplacementServer s;
    private final GameEndpoints games;
    /** By user id; absent while the user has never opened a window. */
    final Map<Integer, GodInfo> godInfos = new HashMap<>();
    final List<GodRecord> gods = new ArrayList<>();
    private int nextGodId = 1;

    GodEndpoints(ReplacementServer s, GameEndpoints games) {
        this.s = s;
        this.games = games;
    }

    void register() {
        s.on("god/getExpiryTime", this::getExpiryTime);
        s.on("god/applyGod2", this::applyGod2);
        s.on("god/getGodsByUserId", this::getGodsByUserId);
        s.on("order/querySellerList", this::querySellerList);
        s.on("god/IsContinueApplyGod", this::isContinueApplyGod);
        s.on("god/getVoiceFeature", this::getVoiceFeature);
        s.on("god/updateGod2", this::updateGod2);
        s.on("god/updateIsOpen", this::updateIsOpen);
        s.on("god/updateExpiryTime", this::updateExpiryTime);
    }

    /**
     * Answers ExpiryTime {godInfo}; godInfo is null for a user who is no god. A god who never
     * opened a window has one that ended now, of "0" minutes.
     */
    Reply getExpiryTime(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        GodInfo info = godInfos.get(u.userId);
        if (info == null && GOD_USER_TYPE.equals(u.userType)) {
            info = new GodInfo();
            info.expiryTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            info.returnTime = "0";
        }
        return ok("查询成功", s.obj("godInfo", info));
    }

    /**
     * A god sets the accept-orders window to expiryTime minutes from now: godInfo keeps its end
     * (expiryTime) and its minutes (returnTime); when it ends, the god's switch for taking orders
     * (the user's isOpenOrder) turns off.
     */
    Reply updateExpiryTime(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        if (!GOD_USER_TYPE.equals(u.userType)) {
            throw fail("请先成为陪练");
        }
        int minutes = r.intParam("expiryTime", 0);
        if (minutes <= 0) {
            throw fail("请选择接单时长");
        }
        long end = System.currentTimeMillis() + minutes * 60_000L;
        GodInfo info = new GodInfo();
        info.expiryTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end));
        info.returnTime = String.valueOf(minutes);
        godInfos.put(u.userId, info);
        u.openOrderUntil = end;
        return ok("设置成功", null);
    }

    // ---- applying and approval ----

    private static Map<String, String> parseSearchs(String json) throws ApiException {
        Map<String, String> m = new LinkedHashMap<>();
        if (json == null || json.trim().isEmpty()) {
            return m;
        }
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject tag = e.getAsJsonObject();
                String one = tag.has("oneName") ? tag.get("oneName").getAsString() : "";
                String two = tag.has("twoName") && !tag.get("twoName").isJsonNull() ? tag.get("twoName").getAsString() : "";
                if (!one.isEmpty()) {
                    m.put(one, two);
                }
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            throw fail("参数错误searchs");
        }
        return m;
    }

    private String file(Req r, String name) {
        Upload up = r.file(name);
        return up == null || up.bytes.length == 0 ? "" : s.storeFile(up);
    }

    /**
     * A verified user applies to be a god for a game: multipart gameId, searchs (JSON [{oneName,
     * twoName}]), price (within the game's price section), skillDesc, voice and the files
     * skillPhotoFile, skillVoiceFile, headPhotoFile. The skill waits for an operator's review.
     */
    Reply applyGod2(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        if (!"1".equals(u.isCardPass)) {
            throw fail("请先完成实名认证");
        }
        JsonObject game = games.requireGame(r);
        int gameId = game.get("gameId").getAsInt();
        for (GodRecord g : gods) {
            if (g.userId == u.userId && g.gameId == gameId && !"2".equals(g.status)) {
                throw fail("0".equals(g.status) ? "该游戏的申请正在审核中" : "已是该游戏的陪练");
            }
        }
        double price;
        try {
            price = Double.parseDouble(r.require("price"));
        } catch (NumberFormatException e) {
            throw fail("请输入正确的价格");
        }
        if (price < game.get("minPrice").getAsDouble() || price > game.get("maxPrice").getAsDouble()) {
            throw fail("价格需在" + game.get("minPrice").getAsString() + "到" + game.get("maxPrice").getAsString() + "之间");
        }
        GodRecord g = new GodRecord();
        g.godId = nextGodId++;
        g.userId = u.userId;
        g.gameId = gameId;
        g.price = price;
        g.searchs = parseSearchs(r.param("searchs"));
        g.skillDesc = r.param("skillDesc") == null ? "" : r.param("skillDesc");
        g.voice = r.param("voice") == null ? "" : r.param("voice");
        g.skillPhotopath = file(r, "skillPhotoFile");
        g.skillVoicepath = file(r, "skillVoiceFile");
        g.headPhotopath = file(r, "headPhotoFile");
        g.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        gods.add(g);
        return ok("提交成功，请等待审核", null);
    }

    /** Whether the user may apply for the game: verified, and no application under review or approved. */
    Reply isContinueApplyGod(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        if (!"1".equals(u.isCardPass)) {
            throw fail("请先完成实名认证");
        }
        int gameId = games.requireGame(r).get("gameId").getAsInt();
        for (GodRecord g : gods) {
            if (g.userId == u.userId && g.gameId == gameId && !"2".equals(g.status)) {
                throw fail("0".equals(g.status) ? "该游戏的申请正在审核中" : "已是该游戏的陪练");
            }
        }
        return ok("可以申请", null);
    }

    /** Answers GodVoiceList {godVoiceList: [{dictLabel, dictValue}]}: the voice types a god picks from. */
    Reply getVoiceFeature(Req r) throws ApiException {
        return ok("查询成功", s.obj("godVoiceList", s.seedList("godVoices")));
    }

    /** The caller's skill of the request's godId. */
    private GodRecord ownSkill(Req r, UserRecord u) throws ApiException {
        int godId = r.intParam("godId", 0);
        for (GodRecord g : gods) {
            if (g.godId == godId) {
                if (g.userId != u.userId) {
                    throw fail("无权修改该技能");
                }
                return g;
            }
        }
        throw fail("技能不存在");
    }

    /**
     * A god edits a skill: multipart godId and any of price (within the game's price section),
     * searchs (an empty list keeps the tags), skillDesc, voice and the files skillPhotoFile,
     * skillVoiceFile, headPhotoFile (absent ones stay).
     */
    Reply updateGod2(Req r) throws ApiException {
        GodRecord g = ownSkill(r, r.requireUser());
        String priceText = r.param("price");
        if (priceText != null) {
            JsonObject game = games.game(g.gameId);
            double price;
            try {
                price = Double.parseDouble(priceText.trim());
            } catch (NumberFormatException e) {
                throw fail("请输入正确的价格");
            }
            if (price < game.get("minPrice").getAsDouble() || price > game.get("maxPrice").getAsDouble()) {
                throw fail("价格需在" + game.get("minPrice").getAsString() + "到" + game.get("maxPrice").getAsString() + "之间");
            }
            g.price = price;
        }
        Map<String, String> searchs = parseSearchs(r.param("searchs"));
        if (!searchs.isEmpty()) {
            g.searchs = searchs;
        }
        String desc = r.param("skillDesc");
        if (desc != null) {
            if (desc.trim().isEmpty()) {
                throw fail("请填写技能描述");
            }
            g.skillDesc = desc;
        }
        if (r.param("voice") != null) {
            g.voice = r.param("voice");
        }
        String photo = file(r, "skillPhotoFile");
        g.skillPhotopath = photo.isEmpty() ? g.skillPhotopath : photo;
        String voice = file(r, "skillVoiceFile");
        g.skillVoicepath = voice.isEmpty() ? g.skillVoicepath : voice;
        String head = file(r, "headPhotoFile");
        g.headPhotopath = head.isEmpty() ? g.headPhotopath : head;
        return ok("修改成功", null);
    }

    /** A god switches one skill's order taking: godId, isOpenOrder "1" or "0". */
    Reply updateIsOpen(Req r) throws ApiException {
        GodRecord g = ownSkill(r, r.requireUser());
        String open = r.require("isOpenOrder");
        if (!"1".equals(open) && !"0".equals(open)) {
            throw fail("参数错误isOpenOrder");
        }
        g.isOpenOrder = Integer.parseInt(open);
        return ok("设置成功", null);
    }

    /**
     * The operator's review of an application: approved, the skill is listed and its user becomes
     * a companion (user type "22"); refused, the user may apply again.
     */
    public void reviewGod(int godId, boolean approve) {
        synchronized (s.lock) {
            for (GodRecord g : gods) {
                if (g.godId == godId) {
                    g.status = approve ? "1" : "2";
                    if (approve) {
                        s.userById(g.userId).userType = GOD_USER_TYPE;
                    }
                    return;
                }
            }
            throw new IllegalArgumentException("no application " + godId);
        }
    }

    /** The staff's review of the user's applications that wait for it; answers how many. */
    public int reviewPending(int userId, boolean approve) {
        List<Integer> pending = new ArrayList<>();
        synchronized (s.lock) {
            for (GodRecord g : gods) {
                if (g.userId == userId && "0".equals(g.status)) {
                    pending.add(g.godId);
                }
            }
        }
        for (int godId : pending) {
            reviewGod(godId, approve);
        }
        return pending.size();
    }

    /** The ids of the user's applications, oldest first. */
    public List<Integer> applicationsOf(int userId) {
        synchronized (s.lock) {
            List<Integer> ids = new ArrayList<>();
            for (GodRecord g : gods) {
                if (g.userId == userId) {
                    ids.add(g.godId);
                }
            }
            return ids;
        }
    }

    // ---- listing ----

    /** The God entity: the skill with its user and game. */
    JsonObject json(GodRecord g) {
        UserRecord u = s.userById(g.userId);
        JsonObject game = games.game(g.gameId);
        JsonArray searchList = new JsonArray();
        for (Map.Entry<String, String> e : g.searchs.entrySet()) {
            searchList.add(s.obj("oneName", e.getKey(), "twoName", e.getValue()));
        }
        return s.obj("godId", g.godId,
                "userId", String.valueOf(g.userId),
                "userName", u.userName,
                "user", u,
                "gameId", String.valueOf(g.gameId),
                "gameName", game.get("gameName").getAsString(),
                "gameLogopath", game.get("gameLogopath").getAsString(),
                "game", game,
                "company", game.get("company").getAsString(),
                "price", g.price,
                "distance", "",
                "godScore", g.godScore,
                "orderNum", g.orderNum,
                "isOpenOrder", g.isOpenOrder,
                "headPhotopath", g.headPhotopath,
                "skillDesc", g.skillDesc,
                "skillPhotopath", g.skillPhotopath,
                "skillVoicepath", g.skillVoicepath,
                "voice", g.voice,
                "labelIds", "",
                "searchList", searchList,
                "createTime", g.createTime);
    }

    private List<JsonObject> json(List<GodRecord> l) {
        List<JsonObject> out = new ArrayList<>();
        for (GodRecord g : l) {
            out.add(json(g));
        }
        return out;
    }

    /** A user's approved skills (id, else the caller): Gods {gods: {gods: [God]}}. */
    Reply getGodsByUserId(Req r) throws ApiException {
        int userId;
        String id = r.param("id");
        if (id == null || id.trim().isEmpty()) {
            userId = r.requireUser().userId;
        } else {
            userId = r.intParam("id", 0);
            if (s.userById(userId) == null) {
                throw fail("用户不存在");
            }
        }
        List<GodRecord> l = new ArrayList<>();
        for (GodRecord g : gods) {
            if (g.userId == userId && "1".equals(g.status)) {
                l.add(g);
            }
        }
        return ok("查询成功", s.obj("gods", s.obj("gods", json(page(l, r)))));
    }

    /** True when the god chose, under each filled tab, at least one of the tab's names. */
    private static boolean matchesTags(GodRecord g, Map<String, String> wanted) {
        for (Map.Entry<String, String> tab : wanted.entrySet()) {
            if (tab.getValue().isEmpty()) {
                continue;
            }
            String chosen = g.searchs.get(tab.getKey());
            if (chosen == null) {
                return false;
            }
            List<String> have = Arrays.asList(chosen.split(","));
            boolean any = false;
            for (String name : tab.getValue().split(",")) {
                any |= have.contains(name);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static double number(Req r, String name, double def) throws ApiException {
        String v = r.param(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw fail("请输入正确的筛选价格");
        }
    }

    /**
     * The companion hall: approved skills taking orders, filtered by the non-empty keys gameId,
     * sex ("0" male, "1" female), city, minPrice, maxPrice and searchs (tags); sortType "1" puts
     * higher VIP levels first, "2" the newest companions, otherwise the most ordered come first.
     * OrderingGod {result: {gods}}.
     */
    Reply querySellerList(Req r) throws ApiException {
        String gameId = r.param("gameId");
        String sex = r.param("sex");
        String city = r.param("city");
        double min = number(r, "minPrice", 0);
        double max = number(r, "maxPrice", Double.MAX_VALUE);
        Map<String, String> tags = parseSearchs(r.param("searchs"));
        List<GodRecord> l = new ArrayList<>();
        for (GodRecord g : gods) {
            UserRecord u = s.userById(g.userId);
            if (!"1".equals(g.status) || g.isOpenOrder != 1
                    || (gameId != null && !gameId.isEmpty() && !gameId.equals(String.valueOf(g.gameId)))
                    || (sex != null && !sex.isEmpty() && !sex.equals(u.sex))
                    || (city != null && !city.isEmpty() && !city.equals(u.city))
                    || g.price < min || g.price > max
                    || !matchesTags(g, tags)) {
                continue;
            }
            l.add(g);
        }
        Comparator<GodRecord> order = "1".equals(r.param("sortType"))
                ? Comparator.comparingInt((GodRecord g) -> s.userById(g.userId).vipLevel).reversed()
                : "2".equals(r.param("sortType"))
                ? Comparator.comparingInt((GodRecord g) -> g.godId).reversed()
                : Comparator.comparingInt((GodRecord g) -> g.orderNum).reversed();
        l.sort(order.thenComparingInt(g -> g.godId));
        return ok("查询成功", s.obj("result", s.obj("gods", json(page(l, r)))));
    }
}
