// Stand-in for the backend's game catalogue endpoints (part of the replacement server, see
// ReplacementServer): the games of seed.json, listed in pages, one by id, and what an operator
// enters per game: ranks (duans), labels, the hall's filter tabs and the price section.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;
import static com.selvolix.aipeiwan.server.ReplacementServer.page;

class GameEndpoints {
    private final ReplacementServer s;

    GameEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("game/getGames", this::getGames);
        s.on("game/getGameByGameId", this::getGameByGameId);
        s.on("game/getGameDuanByGameId", this::getGameDuanByGameId);
        s.on("game/getGameLabelByGameId", this::getGameLabelByGameId);
        s.on("game/getGameLabelByLabelIds", this::getGameLabelByLabelIds);
        s.on("god/getOrderSearch", this::getOrderSearch);
        s.on("god/getGamePriceSection", this::getGamePriceSection);
    }

    /** The seed game with that id, or null. */
    JsonObject game(int gameId) {
        for (JsonElement g : s.seedList("games")) {
            if (g.getAsJsonObject().get("gameId").getAsInt() == gameId) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** The game of the request's gameId; fails when there is no such game. */
    JsonObject requireGame(Req r) throws ApiException {
        JsonObject g = game(r.intParam("gameId", 0));
        if (g == null) {
            throw fail("游戏不存在");
        }
        return g;
    }

    /** The entries of a seed list that belong to the game. */
    private List<JsonObject> ofGame(String key, int gameId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.seedList(key)) {
            if (e.getAsJsonObject().get("gameId").getAsInt() == gameId) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** Answers GameList {list}. */
    Reply getGames(Req r) throws ApiException {
        List<JsonElement> games = new ArrayList<>();
        s.seedList("games").forEach(games::add);
        return ok("查询成功", s.obj("list", page(games, r)));
    }

    /** Answers GameById {game}. */
    Reply getGameByGameId(Req r) throws ApiException {
        return ok("查询成功", s.obj("game", requireGame(r)));
    }

    /** Answers GameDuanList {list: [{duanId, duanName}]}. */
    Reply getGameDuanByGameId(Req r) throws ApiException {
        JsonObject g = requireGame(r);
        return ok("查询成功", s.obj("list", ofGame("gameDuans", g.get("gameId").getAsInt())));
    }

    /** Answers GameLabelList {list: [{labelId, labelName}]}. */
    Reply getGameLabelByGameId(Req r) throws ApiException {
        JsonObject g = requireGame(r);
        return ok("查询成功", s.obj("list", ofGame("gameLabels", g.get("gameId").getAsInt())));
    }

    /** The labels whose ids are in the comma list, in the list's order; unknown ids are skipped. */
    List<JsonObject> labels(String ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (JsonElement e : s.seedList("gameLabels")) {
                if (e.getAsJsonObject().get("labelId").getAsString().equals(id.trim())) {
                    l.add(e.getAsJsonObject());
                }
            }
        }
        return l;
    }

    Reply getGameLabelByLabelIds(Req r) throws ApiException {
        return ok("查询成功", s.obj("list", labels(r.require("ids"))));
    }

    /**
     * The game's filter tabs: GameTabList {mapList: [{oneName, isSingle, gameId, twoNameList:
     * [{oneName, twoName, gameName, gameId}]}]}.
     */
    Reply getOrderSearch(Req r) throws ApiException {
        JsonObject g = requireGame(r);
        JsonArray mapList = new JsonArray();
        for (JsonObject tab : ofGame("orderSearch", g.get("gameId").getAsInt())) {
            JsonArray twos = new JsonArray();
            for (JsonElement two : tab.getAsJsonArray("twoNameList")) {
                twos.add(s.obj("oneName", tab.get("oneName").getAsString(), "twoName", two.getAsString(),
                        "gameName", g.get("gameName").getAsString(), "gameId", g.get("gameId").getAsString()));
            }
            mapList.add(s.obj("oneName", tab.get("oneName").getAsString(), "isSingle", tab.get("isSingle").getAsString(),
                    "gameId", g.get("gameId").getAsString(), "twoNameList", twos));
        }
        return ok("查询成功", s.obj("mapList", mapList));
    }

    /** Answers PriceSection {isOpenImprove, minPrice, maxPrice}: the prices a god may ask. */
    Reply getGamePriceSection(Req r) throws ApiException {
        JsonObject g = requireGame(r);
        return ok("查询成功", s.obj("isOpenImprove", g.has("isOpenImprove") ? g.get("isOpenImprove").getAsInt() : 0,
                "minPrice", g.get("minPrice").getAsDouble(), "maxPrice", g.get("maxPrice").getAsDouble()));
    }
}
