// Stand-in for the backend's game catalogue endpoints (part of the replacement server, see
// ReplacementServer): the games of seed.json, listed in pages.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonElement;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.selvolix.aipeiwan.server.ReplacementServer.ok;
import static com.selvolix.aipeiwan.server.ReplacementServer.page;

class GameEndpoints {
    private final ReplacementServer s;

    GameEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("game/getGames", this::getGames);
    }

    /** Answers GameList {list}. */
    Reply getGames(Req r) throws ApiException {
        List<JsonElement> games = new ArrayList<>();
        s.seedList("games").forEach(games::add);
        return ok("查询成功", s.obj("list", page(games, r)));
    }
}
