// Stand-in for the backend's black-list endpoints (part of the replacement server, see
// ReplacementServer): a user blocks another (answering the existing entry's blackId when already
// blocked), lists the users they blocked, page by page, and removes entries by their ids.
package com.selvolix.aipeiwan.server;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

class BlackEndpoints {
    /** One entry (JSON keys of the mine Black entity); the owner stays on the server. */
    static final class Black {
        int blackId;
        transient int ownerId;
        UserRecord blackUser;
        String createTime;
    }

    private final ReplacementServer s;
    private int nextBlackId = 1;

    BlackEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("user/black/createBlack", this::createBlack);
        s.on("user/black/getBlackList", this::getBlackList);
        s.on("user/black/deleteBlack", this::deleteBlack);
    }

    private Black find(int ownerId, int blackUserId) {
        for (Black b : s.blacks) {
            if (b.ownerId == ownerId && b.blackUser.userId == blackUserId) {
                return b;
            }
        }
        return null;
    }

    /** Answers GetBlackFail {blackId}: a failure when already blocked, with that entry's id. */
    Reply createBlack(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        UserRecord other = s.userById(r.intParam("blackUserId", 0));
        if (other == null) {
            throw fail("用户不存在");
        }
        if (other == me) {
            throw fail("不能拉黑自己");
        }
        Black existing = find(me.userId, other.userId);
        if (existing != null) {
            return new Reply(ReplacementServer.FAILURE, "对方已在黑名单中", s.obj("blackId", String.valueOf(existing.blackId)));
        }
        Black b = new Black();
        b.blackId = nextBlackId++;
        b.ownerId = me.userId;
        b.blackUser = other;
        b.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        s.blacks.add(b);
        return ok("拉黑成功", s.obj("blackId", String.valueOf(b.blackId)));
    }

    /** Answers BlackBean {blackList}, newest first. */
    Reply getBlackList(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        List<Black> mine = new ArrayList<>();
        for (int i = s.blacks.size() - 1; i >= 0; i--) {
            if (s.blacks.get(i).ownerId == me.userId) {
                mine.add(s.blacks.get(i));
            }
        }
        return ok("查询成功", s.obj("blackList", ReplacementServer.page(mine, r)));
    }

    /** ids: comma-separated blackIds of the caller's entries. */
    Reply deleteBlack(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        List<Black> gone = new ArrayList<>();
        for (String id : r.require("ids").split(",")) {
            int blackId;
            try {
                blackId = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                throw fail("参数错误ids");
            }
            Black found = null;
            for (Black b : s.blacks) {
                if (b.blackId == blackId && b.ownerId == me.userId) {
                    found = b;
                }
            }
            if (found == null) {
                throw fail("黑名单记录不存在");
            }
            gone.add(found);
        }
        s.blacks.removeAll(gone);
        return ok("移除成功", null);
    }
}
