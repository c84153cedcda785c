// Stand-in for the backend's dynamics and short-video endpoints (part of the replacement server,
// see ReplacementServer): the dynamics that users posted, with their files, likes and
// recommendation, listed for the video feed (recommended: every video, recommended ones first;
// following: videos of the users the viewer follows) and the "money" list of recommended videos.
// Viewers like, comment on and report dynamics, owners delete theirs and pay to have a video
// recommended (recommend orders at the operator's price, seed "recommendPrice"): paid with coins
// the balance is charged at once; Alipay and WeChat orders stay unpaid here, since only the payment
// service could report them paid.
// Users post dynamics here (text with images, or text with a video uploaded to VOD) and each
// user's page lists their own.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;
import static com.selvolix.aipeiwan.server.ReplacementServer.page;

public class DynamicEndpoints {

    /** One file of a dynamic: type "1" image, "2" video (with its VOD id, cover and play URL). */
    static final class DynamicFile {
        String type;
        String filePath;
        String videoId;
        String coverURL;
        String playURL;
    }

    /** A comment (JSON keys of circles Comment). */
    static final class Comment {
        String id;
        String dynamicId;
        int userId;
        String userName;
        String content;
        String createDate;
    }

    /** An order to have a dynamic recommended. */
    static final class RecommendOrder {
        int id;
        int userId;
        int dynamicId;
        String payType;
        double price;
        String orderNumber;
        boolean paid;
    }

    /** One posted dynamic. */
    static final class Dynamic {
        int id;
        int userId;
        String content;
        String createDate;
        final List<DynamicFile> files = new ArrayList<>();
        /** User ids that liked it, in order. */
        final Set<Integer> likes = new LinkedHashSet<>();
        /** Paid to be recommended: listed first and in the money list. */
        boolean recommended;
        final List<Comment> comments = new ArrayList<>();

        boolean hasVideo() {
            for (DynamicFile f : files) {
                if ("2".equals(f.type)) {
                    return true;
                }
            }
            return false;
        }
    }

    private final ReplacementServer s;
    final List<Dynamic> dynamics = new ArrayList<>();
    private int nextId = 1;
    private int nextCommentId = 1;
    final List<RecommendOrder> recommendOrders = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();

    DynamicEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("user/dynamic/userDynamicLike", this::userDynamicLike);
        s.on("user/dynamic/userDynamicComment", this::userDynamicComment);
        s.on("user/dynamic/deleteUserDynamic", this::deleteUserDynamic);
        s.on("new/user/dynamic/videoReport", this::videoReport);
        s.on("new/user/dynamic/getTimePrice", this::getTimePrice);
        s.on("recommend/createRecommend", this::createRecommend);
        s.on("recommend/payRecommend", this::payRecommend);

        s.on("new/user/dynamic/queryDynamicList", this::queryDynamicList);
        s.on("new/user/dynamic/getMoneyDynamicList", this::getMoneyDynamicList);
        s.on("user/dynamic/saveDynamicAndAllFile", this::saveDynamicAndAllFile);
        s.on("new/user/dynamic/uploadDynamicVideo", this::uploadDynamicVideo);
        s.on("user/dynamic/queryUserDynamicList", this::queryUserDynamicList);
        s.on("user/dynamic/getAssumeRoleToken", this::getAssumeRoleToken);
    }

    /**
     * Short-lived upload credentials for VOD (asked without a token). Answers {map: StsTokenInfo}
     * with the SDK's capitalised keys; they are valid for an hour.
     */
    Reply getAssumeRoleToken(Req r) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return ok("获取成功", s.obj("map", s.obj(
                "AccessKeyId", "STS." + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                "AccessKeySecret", java.util.UUID.randomUUID().toString().replace("-", ""),
                "SecurityToken", java.util.UUID.randomUUID().toString(),
                "Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)),
                "RequestId", java.util.UUID.randomUUID().toString().toUpperCase())));
    }

    private Dynamic newDynamic(UserRecord u, String content) throws ApiException {
        if (content == null || content.trim().isEmpty()) {
            throw fail("请输入动态内容");
        }
        if (content.length() > 300) {
            throw fail("动态内容不能超过300字");
        }
        Dynamic d = new Dynamic();
        d.id = nextId++;
        d.userId = u.userId;
        d.content = content;
        d.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return d;
    }

    /** Multipart content and image parts "file" (none is fine). */
    Reply saveDynamicAndAllFile(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        Dynamic d = newDynamic(u, r.param("content"));
        List<ReplacementServer.Upload> images = r.files.get("file");
        if (images != null) {
            for (ReplacementServer.Upload up : images) {
                DynamicFile f = new DynamicFile();
                f.type = "1";
                f.filePath = s.storeFile(up);
                d.files.add(f);
            }
        }
        dynamics.add(d);
        return ok("发布成功", null);
    }

    /** A video already uploaded to VOD (videoId; with the VOD stand-in the id is the video's address). */
    Reply uploadDynamicVideo(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        String videoId = r.require("videoId");
        Dynamic d = newDynamic(u, r.param("content"));
        DynamicFile f = new DynamicFile();
        f.type = "2";
        f.videoId = videoId;
        f.playURL = videoId;
        f.filePath = videoId;
        d.files.add(f);
        dynamics.add(d);
        return ok("发布成功", null);
    }

    /** A user's (id) dynamics, newest first. Answers UserDynamicList {user, result: {total, rows}}. */
    Reply queryUserDynamicList(Req r) throws ApiException {
        UserRecord viewer = r.requireUser();
        UserRecord u = s.userById(r.intParam("id", 0));
        if (u == null) {
            throw fail("用户不存在");
        }
        List<Dynamic> l = new ArrayList<>();
        for (Dynamic d : dynamics) {
            if (d.userId == u.userId) {
                l.add(d);
            }
        }
        Collections.reverse(l);
        JsonArray rows = new JsonArray();
        for (Dynamic d : page(l, r)) {
            rows.add(json(d, viewer));
        }
        return ok("查询成功", s.obj("user", u, "result", s.obj("total", l.size(), "rows", rows)));
    }

    /** A user posts a video dynamic (the video already uploaded to VOD); returns its id. */
    public int postVideo(int userId, String content, String videoId, String coverURL, String playURL) {
        synchronized (s.lock) {
            if (s.userById(userId) == null) {
                throw new IllegalArgumentException("no user " + userId);
            }
            Dynamic d = new Dynamic();
            d.id = nextId++;
            d.userId = userId;
            d.content = content;
            d.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            DynamicFile f = new DynamicFile();
            f.type = "2";
            f.videoId = videoId;
            f.coverURL = coverURL;
            f.playURL = playURL;
            f.filePath = playURL;
            d.files.add(f);
            dynamics.add(d);
            return d.id;
        }
    }

    /** The viewer: the userId parameter when given, else the caller; null when neither. */
    private UserRecord viewer(Req r) throws ApiException {
        String id = r.param("userId");
        if (id != null && !id.trim().isEmpty()) {
            UserRecord u = s.userById(r.intParam("userId", 0));
            if (u == null) {
                throw fail("用户不存在");
            }
            return u;
        }
        return r.user();
    }

    /** Videos, newest first, recommended ones before the rest. */
    private List<Dynamic> videos() {
        List<Dynamic> l = new ArrayList<>();
        for (Dynamic d : dynamics) {
            if (d.hasVideo() && s.userById(d.userId) != null) {
                l.add(d);
            }
        }
        Collections.reverse(l);
        l.sort((a, b) -> Boolean.compare(b.recommended, a.recommended));
        return l;
    }

    /** type "1" recommended (every video), "2" following. Answers VideoResponse {userDynamicList}. */
    Reply queryDynamicList(Req r) throws ApiException {
        UserRecord viewer = viewer(r);
        String type = r.require("type");
        List<Dynamic> l = videos();
        if ("2".equals(type)) {
            Set<Integer> followed = viewer == null ? Collections.emptySet() : s.followsOf(viewer.userId);
            l.removeIf(d -> !followed.contains(d.userId));
        } else if (!"1".equals(type)) {
            throw fail("类型错误");
        }
        return ok("查询成功", list(page(l, r), viewer));
    }

    /** The recommended ("money") videos. Answers VideoResponse {userDynamicList}. */
    Reply getMoneyDynamicList(Req r) throws ApiException {
        UserRecord viewer = viewer(r);
        List<Dynamic> l = videos();
        l.removeIf(d -> !d.recommended);
        return ok("查询成功", list(page(l, r), viewer));
    }

    private JsonObject list(List<Dynamic> l, UserRecord viewer) {
        JsonArray out = new JsonArray();
        for (Dynamic d : l) {
            out.add(json(d, viewer));
        }
        return s.obj("userDynamicList", out);
    }

    /** The JSON of VideoResponse.UserDynamicsEntity (and circles UserDynamic) as the viewer sees it. */
    JsonObject json(Dynamic d, UserRecord viewer) {
        UserRecord u = s.userById(d.userId);
        JsonObject game = s.game(u.gameId);
        List<String> likeNames = new ArrayList<>();
        for (int id : d.likes) {
            UserRecord liker = s.userById(id);
            if (liker != null) {
                likeNames.add(liker.userName);
            }
        }
        JsonArray dynamicFiles = new JsonArray();
        JsonArray fileList = new JsonArray();
        int sort = 0;
        for (DynamicFile f : d.files) {
            if ("2".equals(f.type)) {
                dynamicFiles.add(s.obj("videoId", f.videoId, "coverURL", f.coverURL, "type", f.type,
                        "playURL", f.playURL));
            } else {
                dynamicFiles.add(s.obj("coverURL", f.filePath, "type", f.type));
            }
            fileList.add(s.obj("fileInfo", f.videoId != null ? f.videoId : f.filePath, "filePath", f.filePath,
                    "type", f.type, "sort", sort++));
        }
        boolean liked = viewer != null && d.likes.contains(viewer.userId);
        boolean following = viewer != null && s.followsOf(viewer.userId).contains(d.userId);
        return s.obj("id", String.valueOf(d.id),
                "userId", d.userId,
                "userName", u.userName,
                "content", d.content,
                "createDate", d.createDate,
                "likeNum", d.likes.size(),
                "likeUserNames", String.join(",", likeNames),
                "isLike", liked ? "1" : "0",
                "isFollow", following ? "1" : "0",
                "isRecommend", d.recommended ? "1" : "0",
                "isTop", d.recommended ? "1" : "0",
                "gameName", game == null ? "" : game.get("gameName").getAsString(),
                "gameLogo", game == null ? "" : game.get("gameLogopath").getAsString(),
                "price", "",
                "seller", u,
                "dynamicFileList", dynamicFiles,
                "fileList", fileList,
                "commentList", d.comments);
    }

    private Dynamic dynamic(String id) throws ApiException {
        int dynamicId;
        try {
            dynamicId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw fail("动态不存在");
        }
        for (Dynamic d : dynamics) {
            if (d.id == dynamicId) {
                return d;
            }
        }
        throw fail("动态不存在");
    }

    /** Likes the dynamic, or takes the like back. Answers the dynamic (likeUserNames). */
    Reply userDynamicLike(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        Dynamic d = dynamic(r.require("dynamicId"));
        boolean liked = !d.likes.remove(u.userId);
        if (liked) {
            d.likes.add(u.userId);
        }
        return ok(liked ? "点赞成功" : "取消点赞", json(d, u));
    }

    /** Answers the new Comment. */
    Reply userDynamicComment(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        Dynamic d = dynamic(r.require("dynamicId"));
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw fail("请输入评论内容");
        }
        Comment c = new Comment();
        c.id = String.valueOf(nextCommentId++);
        c.dynamicId = String.valueOf(d.id);
        c.userId = u.userId;
        c.userName = u.userName;
        c.content = content.trim();
        c.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        d.comments.add(c);
        return ok("评论成功", c);
    }

    /** Only the author deletes a dynamic (id). */
    Reply deleteUserDynamic(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        Dynamic d = dynamic(r.require("id"));
        if (d.userId != u.userId) {
            throw fail("只能删除自己的动态");
        }
        dynamics.remove(d);
        return ok("删除成功", null);
    }

    /** Multipart type (the reason), content, dynamicId and image parts "file". */
    Reply videoReport(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        Dynamic d = dynamic(r.require("dynamicId"));
        String type = r.require("type");
        JsonArray files = new JsonArray();
        List<ReplacementServer.Upload> images = r.files.get("file");
        if (images != null) {
            for (ReplacementServer.Upload up : images) {
                files.add(s.storeFile(up));
            }
        }
        reports.add(s.obj("userId", u.userId, "dynamicId", d.id, "type", type,
                "content", r.param("content") == null ? "" : r.param("content"), "files", files));
        return ok("举报成功", null);
    }

    /** The operator's price of a recommendation. Answers {price, company}. */
    Reply getTimePrice(Req r) {
        return ok("查询成功", s.seed.get("recommendPrice"));
    }

    private double price() {
        return s.seed.getAsJsonObject("recommendPrice").get("price").getAsDouble();
    }

    /** An unpaid order to recommend one's own video dynamic at the operator's price. Answers {recommendId}. */
    Reply createRecommend(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        Dynamic d = dynamic(r.require("dynamicId"));
        if (d.userId != u.userId || r.intParam("sellerId", 0) != u.userId) {
            throw fail("只能推荐自己的动态");
        }
        if (d.recommended) {
            throw fail("该动态已在推荐中");
        }
        String payType = r.require("payType");
        if (!"1".equals(payType) && !"2".equals(payType) && !"3".equals(payType)) {
            throw fail("支付方式错误");
        }
        double price;
        try {
            price = Double.parseDouble(r.require("price"));
        } catch (NumberFormatException e) {
            throw fail("价格错误");
        }
        if (price != price()) {
            throw fail("价格已变动，请重新下单");
        }
        RecommendOrder o = new RecommendOrder();
        o.id = recommendOrders.size() + 1;
        o.userId = u.userId;
        o.dynamicId = d.id;
        o.payType = payType;
        o.price = price;
        o.orderNumber = "TJ" + System.currentTimeMillis() + o.id;
        recommendOrders.add(o);
        return ok("下单成功", s.obj("recommendId", String.valueOf(o.id)));
    }

    /**
     * Pays a recommend order. Coins ("3"): refused when the balance is below the price, else
     * charged and the dynamic is recommended. Alipay ("1") answers the order string, WeChat ("2")
     * the prepay parameters; those orders stay unpaid.
     */
    Reply payRecommend(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        int id = r.intParam("recommendId", 0);
        RecommendOrder o = id >= 1 && id <= recommendOrders.size() ? recommendOrders.get(id - 1) : null;
        if (o == null || o.userId != u.userId) {
            throw fail("订单不存在");
        }
        if (o.paid) {
            throw fail("订单已支付");
        }
        String payType = r.require("payType");
        if ("3".equals(payType)) {
            if (u.currency < o.price) {
                throw fail("余额不足");
            }
            u.currency -= o.price;
            o.paid = true;
            for (Dynamic d : dynamics) {
                if (d.id == o.dynamicId) {
                    d.recommended = true;
                }
            }
            return ok("支付成功", s.obj("orderNumber", o.orderNumber));
        } else if ("1".equals(payType)) {
            return ok("下单成功", s.obj("orderNumber", o.orderNumber,
                    "aliResult", "out_trade_no=" + o.orderNumber + "&total_amount=" + o.price + "&subject=recommend"));
        } else if ("2".equals(payType)) {
            return ok("下单成功", s.obj("orderNumber", o.orderNumber, "appid", "wx-app",
                    "partnerid", "partner", "prepayid", "prepay" + o.orderNumber,
                    "noncestr", Long.toHexString(s.random.nextLong()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "prepay_idSign", Long.toHexString(s.random.nextLong())));
        }
        throw fail("支付方式错误");
    }

    /** Whether that dynamic is recommended (paid for), for checks. */
    public boolean isRecommended(int dynamicId) {
        synchronized (s.lock) {
            for (Dynamic d : dynamics) {
                if (d.id == dynamicId) {
                    return d.recommended;
                }
            }
            return false;
        }
    }

    /** The video reports received (JSON text), which have no endpoint to read them back, for checks. */
    public List<String> reports() {
        synchronized (s.lock) {
            List<String> l = new ArrayList<>();
            for (JsonObject o : reports) {
                l.add(o.toString());
            }
            return l;
        }
    }

    /** The comments of that dynamic as "name: text", for checks. */
    public List<String> comments(int dynamicId) {
        synchronized (s.lock) {
            List<String> l = new ArrayList<>();
            for (Dynamic d : dynamics) {
                if (d.id == dynamicId) {
                    for (Comment c : d.comments) {
                        l.add(c.userName + ": " + c.content);
                    }
                }
            }
            return l;
        }
    }

    /** Whether that dynamic still exists, for checks. */
    public boolean exists(int dynamicId) {
        synchronized (s.lock) {
            for (Dynamic d : dynamics) {
                if (d.id == dynamicId) {
                    return true;
                }
            }
            return false;
        }
    }
}
