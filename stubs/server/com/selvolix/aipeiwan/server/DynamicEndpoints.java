// Stand-in for the backend's dynamics and short-video endpoints (part of the replacement server,
// see ReplacementServer): the dynamics that users posted, with their files, likes and
// recommendation, listed for the video feed (recommended: every video, recommended ones first;
// following: videos of the users the viewer follows) and the "money" list of recommended videos.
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

    DynamicEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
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
                "commentList", new JsonArray());
    }
}
