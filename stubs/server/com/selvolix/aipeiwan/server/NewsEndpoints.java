// Stand-in for the backend's news endpoints (part of the replacement server, see
// ReplacementServer): the banners, categories and articles an operator entered (seed.json
// "newsBanners", "newsCategories", "news"), listed by category or title search, newest first.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.selvolix.aipeiwan.server.ReplacementServer.ok;
import static com.selvolix.aipeiwan.server.ReplacementServer.page;

class NewsEndpoints {
    private final ReplacementServer s;

    NewsEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("news/getNewsImageListApp", this::getNewsImageListApp);
        s.on("news/getNewsCategorytList", this::getNewsCategorytList);
        s.on("news/queryList", this::queryList);
    }

    /** Answers NewsBanner {list: [{imagePath, path}]}. */
    Reply getNewsImageListApp(Req r) {
        return ok("查询成功", s.obj("list", s.seedList("newsBanners")));
    }

    /** Answers NewsCategorytList {list: [{categoryId, categoryName}]}. */
    Reply getNewsCategorytList(Req r) {
        return ok("查询成功", s.obj("list", s.seedList("newsCategories")));
    }

    /**
     * Articles of a category (categoryId, empty = all) whose title holds search, sort "1" most
     * viewed first, otherwise newest first. Answers NewsList {result: {total, rows}}.
     */
    Reply queryList(Req r) throws ApiException {
        String categoryId = r.param("categoryId");
        String search = r.param("search");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.seedList("news")) {
            JsonObject n = e.getAsJsonObject();
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(n.get("categoryId").getAsString())) {
                continue;
            }
            if (search != null && !search.isEmpty() && !n.get("title").getAsString().contains(search)) {
                continue;
            }
            l.add(n);
        }
        if ("1".equals(r.param("sort"))) {
            l.sort((a, b) -> Integer.compare(b.get("viewCount").getAsInt(), a.get("viewCount").getAsInt()));
        } else {
            l.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        }
        return ok("查询成功", s.obj("result", s.obj("total", l.size(), "rows", page(l, r))));
    }
}
