// Stand-in for the backend's message endpoints (part of the replacement server, see
// ReplacementServer): the profiles of chat partners, and the notices kept for each user with the
// unread counts the message tab shows (order notices, and grab-order notices for companions);
// the order-notice list (newest first; listing it once marks all read through
// order/updateMessageByUser, deleting removes one); the user search by id or name; and the
// reward (tip) a user sends a companion from the chat: checked against and taken from the sender's
// coins, credited to the companion's balance; and the switch of the grab-order centre (isOpenRob).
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

public class MessageEndpoints {
    /** Notice types: an order's notice (message count) and a quick order to grab (order count). */
    public static final String ORDER_NOTICE = "1";
    public static final String GRAB_NOTICE = "2";
    static final String NO_UNREAD = "暂无未读消息";

    /** One notice to a user (JSON keys of SystemMessage). */
    static final class Notice {
        long noticeId;
        transient int userId;
        transient String type;
        String content;
        String createTime;
        /** "1" once the user has read it. */
        String isSee = "0";
        /** The order the notice is about (the app's Order JSON), or null. */
        Object order;
        /** The order's state as shown on the notice. */
        String orderText;
    }

    /** One reward sent from a chat. */
    static final class Reward {
        int fromId;
        int toId;
        int amount;
        String createTime;
    }

    private final ReplacementServer s;
    final List<Notice> notices = new ArrayList<>();
    private long nextNoticeId = 1;
    final List<Reward> rewards = new ArrayList<>();

    MessageEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("user/info/getUserBasicInfoByUserIds", this::getUserBasicInfoByUserIds);
        s.on("order/findWeiDuMessage", this::findWeiDuMessage);
        s.on("notice/queryOrderNoticeList", this::queryOrderNoticeList);
        s.on("system/notice/deleteSystemNotice", this::deleteSystemNotice);
        s.on("order/updateMessageByUser", this::updateMessageByUser);
        s.on("user/info/getAppUserByIdOrUserName", this::getAppUserByIdOrUserName);
        s.on("god/reward/checkReward", this::checkReward);
        s.on("god/reward/createReward", this::createReward);
        s.on("user/info/updateUserIsOpenRob", this::updateUserIsOpenRob);
    }

    /** Sends a notice of that type to the user; returns its id. */
    public long notify(int userId, String type, String content) {
        return notify(userId, type, content, null, null);
    }

    /** Sends an order notice about that order (the app's Order JSON) with its state text; returns its id. */
    long notifyOrder(int userId, String content, com.google.gson.JsonObject order, String orderText) {
        return notify(userId, ORDER_NOTICE, content, order, orderText);
    }

    private long notify(int userId, String type, String content, Object order, String orderText) {
        synchronized (s.lock) {
            if (s.userById(userId) == null) {
                throw new IllegalArgumentException("no user " + userId);
            }
            Notice n = new Notice();
            n.noticeId = nextNoticeId++;
            n.userId = userId;
            n.type = type;
            n.content = content;
            n.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            n.order = order;
            n.orderText = orderText;
            notices.add(n);
            return n.noticeId;
        }
    }

    /** userIds: a comma list. Answers ChatUserInfos {sysUserList}; unknown ids are left out. */
    Reply getUserBasicInfoByUserIds(Req r) throws ApiException {
        r.requireUser();
        List<UserRecord> found = new ArrayList<>();
        String ids = r.param("userIds");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            UserRecord u;
            try {
                u = s.userById(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw fail("参数错误userIds");
            }
            if (u != null && !found.contains(u)) {
                found.add(u);
            }
        }
        return ok("查询成功", s.obj("sysUserList", found));
    }

    /** Answers UnReadMessage {messageCount, orderCount, messageShow (the newest unread order notice)}. */
    Reply findWeiDuMessage(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        int messageCount = 0;
        int orderCount = 0;
        String messageShow = NO_UNREAD;
        for (Notice n : notices) {
            if (n.userId != u.userId || "1".equals(n.isSee)) {
                continue;
            }
            if (ORDER_NOTICE.equals(n.type)) {
                messageCount++;
                messageShow = n.content;
            } else if (GRAB_NOTICE.equals(n.type)) {
                orderCount++;
            }
        }
        return ok("查询成功", s.obj("messageCount", messageCount, "orderCount", orderCount,
                "messageShow", messageShow));
    }

    /** The ids of a user's order notices still kept, newest first. */
    public List<Long> noticesOf(int userId) {
        synchronized (s.lock) {
            List<Long> ids = new ArrayList<>();
            for (Notice n : orderNotices(userId)) {
                ids.add(n.noticeId);
            }
            return ids;
        }
    }

    /** The rewards sent so far, each as "fromId->toId:amount". */
    public List<String> rewards() {
        synchronized (s.lock) {
            List<String> l = new ArrayList<>();
            for (Reward w : rewards) {
                l.add(w.fromId + "->" + w.toId + ":" + w.amount);
            }
            return l;
        }
    }

    private List<Notice> orderNotices(int userId) {
        List<Notice> mine = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (n.userId == userId && ORDER_NOTICE.equals(n.type)) {
                mine.add(n);
            }
        }
        return mine;
    }

    /** Answers SystemMsgList {result: {code, total, rows}}: the caller's order notices, newest first. */
    Reply queryOrderNoticeList(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        List<Notice> mine = orderNotices(u.userId);
        return ok("查询成功", s.obj("result", s.obj("code", 200, "total", mine.size(),
                "rows", ReplacementServer.page(mine, r))));
    }

    /** noticeId: one of the caller's notices. */
    Reply deleteSystemNotice(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        long id;
        try {
            id = Long.parseLong(r.require("noticeId"));
        } catch (NumberFormatException e) {
            throw fail("参数错误noticeId");
        }
        for (Notice n : notices) {
            if (n.noticeId == id && n.userId == u.userId) {
                notices.remove(n);
                return ok("删除成功", null);
            }
        }
        throw fail("消息不存在");
    }

    /** Marks all the caller's order notices read. */
    Reply updateMessageByUser(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        for (Notice n : orderNotices(u.userId)) {
            n.isSee = "1";
        }
        return ok("操作成功", null);
    }

    /** search: a user id or display id (exact), or part of a user name. Answers UserList {searchUserList}. */
    Reply getAppUserByIdOrUserName(Req r) throws ApiException {
        r.requireUser();
        String q = r.param("search");
        q = q == null ? "" : q.trim();
        List<UserRecord> found = new ArrayList<>();
        if (!q.isEmpty()) {
            for (UserRecord u : s.users.values()) {
                if (q.equals(String.valueOf(u.userId)) || q.equals(u.number)
                        || (u.userName != null && u.userName.contains(q))) {
                    found.add(u);
                }
            }
        }
        return ok("查询成功", s.obj("searchUserList", found));
    }

    private UserRecord rewardTarget(Req r, UserRecord me, int amount) throws ApiException {
        UserRecord seller = s.userById(r.intParam("sellerId", 0));
        if (seller == null) {
            throw fail("用户不存在");
        }
        if (seller == me) {
            throw fail("不能打赏自己");
        }
        if (amount <= 0) {
            throw fail("打赏金额有误");
        }
        if (me.currency < amount) {
            throw fail("余额不足，请先充值");
        }
        return seller;
    }

    /** type 1/0: the companion opens or leaves the grab-order centre (isOpenRob). */
    Reply updateUserIsOpenRob(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        int type = r.intParam("type", -1);
        if (type != 0 && type != 1) {
            throw fail("参数错误type");
        }
        me.isOpenRob = String.valueOf(type);
        return ok("操作成功", null);
    }

    /** Whether the user is in the grab-order centre ("1") or not ("0"). */
    public String isOpenRob(int userId) {
        synchronized (s.lock) {
            return s.userById(userId).isOpenRob;
        }
    }

    /** amount (coins), sellerId: fails unless the caller's coins cover it. */
    Reply checkReward(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        rewardTarget(r, me, r.intParam("amount", 0));
        return ok("可以打赏", null);
    }

    /** amount, sellerId: the coins go from the caller to the companion's balance. */
    Reply createReward(Req r) throws ApiException {
        UserRecord me = r.requireUser();
        int amount = r.intParam("amount", 0);
        UserRecord seller = rewardTarget(r, me, amount);
        me.currency -= amount;
        seller.balance += amount;
        seller.allBalance += amount;
        Reward w = new Reward();
        w.fromId = me.userId;
        w.toId = seller.userId;
        w.amount = amount;
        w.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        rewards.add(w);
        return ok("打赏成功", null);
    }
}
