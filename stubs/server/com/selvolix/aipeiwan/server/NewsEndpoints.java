// Stand-in for the backend's news endpoints (part of the replacement server, see
// ReplacementServer): the banners an operator entered (seed.json "newsBanners").
package com.selvolix.aipeiwan.server;

import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

class NewsEndpoints {
    private final ReplacementServer s;

    NewsEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("news/getNewsImageListApp", this::getNewsImageListApp);
    }

    /** Answers NewsBanner {list: [{imagePath, path}]}. */
    Reply getNewsImageListApp(Req r) {
        return ok("查询成功", s.obj("list", s.seedList("newsBanners")));
    }
}
