// Stand-in for the backend's follow endpoints (part of the replacement server, see
// ReplacementServer): a user follows or unfollows another and asks whether they follow them. The
// follows are the server's shared state; the user info counts them (aCount follows, bCount fans)
// and each user's "fans" field holds their fan count.
package com.selvolix.aipeiwan.server;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.util.LinkedHashSet;
import java.util.Set;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

class SocialEndpoints {
    private final ReplacementServer s;

    SocialEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("user/fans/attentionUser", this::attentionUser);
        s.on("user/fans/deleteAttentionUser", this::deleteAttentionUser);
        s.on("user/fans/judgeIsAttention", this::judgeIsAttention);
    }

    private UserRecord other(Req r, String param) throws ApiException {
        UserRecord u = s.userById(r.intParam(param, 0));
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    Reply attentionUser(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        UserRecord other = other(r, "sellerUserId");
        if (other == me) {
            throw fail("不能关注自己");
        }
        Set<Integer> mine = s.follows.computeIfAbsent(me.userId, k -> new LinkedHashSet<>());
        if (!mine.add(other.userId)) {
            throw fail("已关注");
        }
        other.fans = String.valueOf(s.fansCount(other.userId));
        return ok("关注成功", null);
    }

    Reply deleteAttentionUser(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        UserRecord other = other(r, "id");
        Set<Integer> mine = s.follows.get(me.userId);
        if (mine == null || !mine.remove(other.userId)) {
            throw fail("未关注该用户");
        }
        other.fans = String.valueOf(s.fansCount(other.userId));
        return ok("取消关注成功", null);
    }

    /** Answers Attention {isFans: "1" when the caller follows that user, else "0"}. */
    Reply judgeIsAttention(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        UserRecord other = other(r, "attentionUserId");
        Set<Integer> mine = s.follows.get(me.userId);
        return ok("查询成功", s.obj("isFans", mine != null && mine.contains(other.userId) ? "1" : "0"));
    }
}
