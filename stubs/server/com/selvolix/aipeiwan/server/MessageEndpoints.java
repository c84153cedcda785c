// Stand-in for the backend's message endpoints (part of the replacement server, see
// ReplacementServer): the profiles of chat partners, and the notices kept for each user with the
// unread counts the message tab shows (order notices, and grab-order notices for companions).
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
    }

    private final ReplacementServer s;
    final List<Notice> notices = new ArrayList<>();
    private long nextNoticeId = 1;

    MessageEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("user/info/getUserBasicInfoByUserIds", this::getUserBasicInfoByUserIds);
        s.on("order/findWeiDuMessage", this::findWeiDuMessage);
    }

    /** Sends a notice of that type to the user; returns its id. */
    public long notify(int userId, String type, String content) {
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
}
