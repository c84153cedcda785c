// Stand-in for the backend's companion ("god") endpoints (part of the replacement server, see
// ReplacementServer): the window in which a companion takes orders.
package com.selvolix.aipeiwan.server;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.util.HashMap;
import java.util.Map;

import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

class GodEndpoints {

    /** A companion's order-taking window, times as yyyy-MM-dd HH:mm:ss. */
    static final class GodInfo {
        String expiryTime;
        String returnTime;
    }

    private final ReplacementServer s;
    /** By user id; absent while the user has never opened a window. */
    final Map<Integer, GodInfo> godInfos = new HashMap<>();

    GodEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("god/getExpiryTime", this::getExpiryTime);
    }

    /** Answers ExpiryTime {godInfo}; godInfo is null for a user without a window. */
    Reply getExpiryTime(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        return ok("查询成功", s.obj("godInfo", godInfos.get(u.userId)));
    }
}
