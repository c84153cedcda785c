// Stand-in for the backend's follow endpoints (part of the replacement server, see
// ReplacementServer): a user follows or unfollows another and asks whether they follow them. The
// follows are the server's shared state; the user info counts them (aCount follows, bCount fans)
// and each user's "fans" field holds their fan count. Also: the lists of follows and fans, visits
// to user pages (a user's visitors and footprints), collections, and the account check before a
// user's page or chat opens.
package com.selvolix.aipeiwan.server;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;
import static com.selvolix.aipeiwan.server.ReplacementServer.page;

class SocialEndpoints {
    private final ReplacementServer s;

    SocialEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("user/fans/attentionUser", this::attentionUser);
        s.on("user/fans/deleteAttentionUser", this::deleteAttentionUser);
        s.on("user/fans/judgeIsAttention", this::judgeIsAttention);
        s.on("user/fans/queryUserFansList", this::queryUserFansList);
        s.on("user/info/addVisitRecord", this::addVisitRecord);
        s.on("user/info/queryVisitRecordList", this::queryVisitRecordList);
        s.on("user/info/queryFootRecordList", this::queryFootRecordList);
        s.on("user/info/deleteAllFootRecord", this::deleteAllFootRecord);
        s.on("news/queryNewsCollectList", this::queryNewsCollectList);
        s.on("user/black/checkAccount", this::checkAccount);
    }

    /** One visit of a user's page: the visitor's footprint and the visited user's visitor. */
    static final class Visit {
        int visitorId;
        int visitedId;
        String date;
        /** The visitor cleared their footprints: the visited user still sees the visit. */
        boolean footDeleted;
    }

    private final List<Visit> visits = new ArrayList<>();
    /** A user's collected news (by the news author's user id and date); nothing in the app adds any yet. */
    private final Map<Integer, List<Visit>> collects = new java.util.HashMap<>();
    /** Accounts closed by an operator: their pages answer "3". */
    private final Set<Integer> closed = new HashSet<>();

    /** An operator closes a user's account. */
    void closeAccount(int userId) {
        closed.add(userId);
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

    /**
     * type 1: the users the caller follows; 2: the caller's fans (name contains search, when given).
     * Answers FansAndFocus {result: {total, rows: [{mainUser (followed), subUser (fan)}]}}.
     */
    Reply queryUserFansList(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        String type = r.require("type");
        String search = r.param("search");
        List<Object> rows = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        if ("1".equals(type)) {
            ids.addAll(s.followsOf(me.userId));
        } else if ("2".equals(type)) {
            for (Map.Entry<Integer, Set<Integer>> e : s.follows.entrySet()) {
                if (e.getValue().contains(me.userId)) {
                    ids.add(e.getKey());
                }
            }
        } else {
            throw fail("类型错误");
        }
        Collections.reverse(ids);
        for (int id : ids) {
            UserRecord other = s.userById(id);
            if (other == null || (search != null && !search.isEmpty() && !other.userName.contains(search))) {
                continue;
            }
            rows.add("1".equals(type) ? s.obj("mainUser", other, "subUser", me) : s.obj("mainUser", me, "subUser", other));
        }
        return ok("查询成功", s.obj("result", s.obj("total", rows.size(), "rows", page(rows, r))));
    }

    /** The caller visited toUserId's page (their own page is not recorded). */
    Reply addVisitRecord(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        UserRecord other = other(r, "toUserId");
        if (other != me) {
            Visit v = new Visit();
            v.visitorId = me.userId;
            v.visitedId = other.userId;
            v.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            visits.add(v);
        }
        return ok("操作成功", null);
    }

    /** Newest first, one row per user: the visitors of the caller's page. */
    Reply queryVisitRecordList(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        List<Visit> l = new ArrayList<>();
        for (Visit v : visits) {
            if (v.visitedId == me.userId) {
                l.add(v);
            }
        }
        return records(l, true, r);
    }

    /** Newest first, one row per user: the pages the caller visited. */
    Reply queryFootRecordList(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        List<Visit> l = new ArrayList<>();
        for (Visit v : visits) {
            if (v.visitorId == me.userId && !v.footDeleted) {
                l.add(v);
            }
        }
        return records(l, false, r);
    }

    Reply deleteAllFootRecord(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        for (Visit v : visits) {
            if (v.visitorId == me.userId) {
                v.footDeleted = true;
            }
        }
        return ok("清空成功", null);
    }

    /** The caller's collections, as the same rows (the author and the date). */
    Reply queryNewsCollectList(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        return records(new ArrayList<>(collects.getOrDefault(me.userId, Collections.emptyList())), false, r);
    }

    /**
     * Answers VisitAndFootRecordBean {result: {total, visitAndFootRecords: [{visitUser, visitDate}]}},
     * showing the visitor (showVisitor) or the visited user of each visit.
     */
    private Reply records(List<Visit> l, boolean showVisitor, Req r) throws ApiException {
        Collections.reverse(l);
        List<Object> rows = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (Visit v : l) {
            UserRecord u = s.userById(showVisitor ? v.visitorId : v.visitedId);
            if (u != null && seen.add(u.userId)) {
                rows.add(s.obj("visitUser", u, "visitDate", v.date));
            }
        }
        return ok("查询成功", s.obj("result", s.obj("total", rows.size(), "visitAndFootRecords", page(rows, r))));
    }

    /**
     * success "3" when that user's account is closed or gone, "4" when the caller blocked them, "5"
     * when they blocked the caller, else "1".
     */
    Reply checkAccount(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        int id = r.intParam("id", 0);
        if (s.userById(id) == null || closed.contains(id)) {
            return new Reply("3", "该账号已不可用", null);
        }
        for (BlackEndpoints.Black b : s.blacks) {
            if (b.ownerId == me.userId && b.blackUser.userId == id) {
                return new Reply("4", "你已将对方加入黑名单", null);
            }
            if (b.ownerId == id && b.blackUser.userId == me.userId) {
                return new Reply("5", "对方已将你加入黑名单", null);
            }
        }
        return ok("账号正常", null);
    }
}
