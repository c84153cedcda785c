// Stand-in for the backend's account endpoints (part of the replacement server, see
// ReplacementServer): SMS codes, register, log in by code, password or third-party openid, log
// out, user info and its edits, passwords, profile photo and photo space uploads, identity
// verification tickets, IM signature and the app-version check.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;
import com.selvolix.aipeiwan.server.ReplacementServer.Upload;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

class AccountEndpoints {
    static final String BIND_PHONE = "请绑定手机号";
    static final int MIN_PASSWORD_LENGTH = 6;

    /** One photo-wall item (JSON keys of UserInfoSpace). */
    static final class Space {
        int id;
        int userId;
        String fileInfo;
        String filePath;
        /** "1" image, "2" video. */
        String type;
    }

    private final ReplacementServer s;
    private final List<Space> spaces = new ArrayList<>();
    private final Map<String, Integer> tickets = new HashMap<>();
    private final Map<Integer, String> userSigs = new HashMap<>();
    private int nextSpaceId = 1;

    AccountEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("user/info/findUserIsExist", this::findUserIsExist);
        s.on("user/login/sendMobileCode", this::sendMobileCode);
        s.on("user/login/register", this::register);
        s.on("user/login/loginByCode", this::loginByCode);
        s.on("user/login/loginByPass", this::loginByPass);
        s.on("user/login/loginOut", this::loginOut);
        s.on("user/login/updateDeviceType", this::updateDeviceType);
        s.on("user/third/getAppUserByOppenId", this::getAppUserByOppenId);
        s.on("user/third/thirdLoginSaveUserInfo", this::thirdLoginSaveUserInfo);
        s.on("user/third/thirdLogin", this::thirdLogin);
        s.on("user/third/bindThird", this::bindThird);
        s.on("user/info/getUserBasicInfo", this::getUserBasicInfo);
        s.on("user/info/updateUserBasicInfo", this::updateUserBasicInfo);
        s.on("user/info/updateOnline", this::updateOnline);
        s.on("user/info/bindMobile", this::bindMobile);
        s.on("user/info/updatePassword", this::updatePassword);
        s.on("user/info/addPassword", this::addPassword);
        s.on("user/info/updateFavouriteGame", this::updateFavouriteGame);
        s.on("user/info/updatePhoto", this::updatePhoto);
        s.on("user/info/uploadUserInfoSpace", this::uploadUserInfoSpace);
        s.on("user/info/deleteUserInfoSpace", this::deleteUserInfoSpace);
        s.on("user/info/getUserInfoSpaceListByUserId", this::getUserInfoSpaceListByUserId);
        s.on("user/info/updateIOpenPlace", this::updateIOpenPlace);
        s.on("user/auth/getToken", this::identityToken);
        s.on("user/auth/identityNotify", this::identityNotify);
        s.on("chat/getUserSig", this::getUserSig);
        s.on("version/isUpdate", this::isUpdate);
    }

    // ---- phone, codes, register, login ----

    private String phone(Req r) throws ApiException {
        String phone = r.require("mobile");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    private UserRecord existing(String phone) throws ApiException {
        UserRecord u = s.userByPhone(phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        return u;
    }

    private JsonObject login(UserRecord u) {
        return s.obj("userId", String.valueOf(u.userId), "token", s.newToken(u), "user", u);
    }

    Reply findUserIsExist(Req r) throws ApiException {
        return ok("查询成功", s.obj("isExist", s.userByPhone(phone(r)) != null ? "1" : "0"));
    }

    /** type "0" register, "1" login, "2" set password, "3" bind a third-party account. */
    Reply sendMobileCode(Req r) throws ApiException {
        String phone = phone(r);
        String type = r.require("type");
        boolean exists = s.userByPhone(phone) != null;
        switch (type) {
            case "0":
                if (exists) {
                    throw fail("该手机号已注册");
                }
                break;
            case "1":
            case "2":
                existing(phone);
                break;
            case "3":
                break;
            default:
                throw fail("验证码类型错误");
        }
        s.sendCode(phone, type);
        return ok("发送成功", null);
    }

    Reply register(Req r) throws ApiException {
        String phone = phone(r);
        s.checkCode(phone, r.require("code"));
        if (s.userByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        s.newUser(phone);
        return ok("注册成功", null);
    }

    Reply loginByCode(Req r) throws ApiException {
        String phone = phone(r);
        UserRecord u = existing(phone);
        s.checkCode(phone, r.require("code"));
        return ok("登录成功", login(u));
    }

    Reply loginByPass(Req r) throws ApiException {
        UserRecord u = existing(phone(r));
        String password = r.require("password");
        if (u.password == null) {
            throw fail("该账号未设置密码，请使用验证码登录");
        }
        if (!u.password.equals(password)) {
            throw fail("密码错误");
        }
        return ok("登录成功", login(u));
    }

    Reply loginOut(Req r) throws ApiException {
        r.requireUser();
        s.tokens.remove(r.token);
        return ok("退出成功", null);
    }

    /** Keeps the push device token; the app may send the two fields in either order. */
    Reply updateDeviceType(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        u.deviceType = r.param("deviceType");
        u.deviceToken = r.param("deviceToken");
        return ok("更新成功", null);
    }

    // ---- third-party accounts ("0" WeChat, "1" QQ) ----

    private String thirdType(Req r) throws ApiException {
        String type = r.require("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw fail("第三方账号类型错误");
        }
        return type;
    }

    private UserRecord byOpenId(String type, String openId) {
        for (UserRecord u : s.users.values()) {
            if (openId.equals("0".equals(type) ? u.wxopenId : u.qqopenId)) {
                return u;
            }
        }
        return null;
    }

    private void link(UserRecord u, String type, String openId) throws ApiException {
        UserRecord owner = byOpenId(type, openId);
        if (owner != null && owner != u) {
            throw fail("该第三方账号已绑定其他用户");
        }
        String current = "0".equals(type) ? u.wxopenId : u.qqopenId;
        if (current != null && !current.equals(openId)) {
            throw fail("0".equals(type) ? "该账号已绑定其他微信" : "该账号已绑定其他QQ");
        }
        if ("0".equals(type)) {
            u.wxopenId = openId;
        } else {
            u.qqopenId = openId;
        }
    }

    Reply getAppUserByOppenId(Req r) throws ApiException {
        String type = thirdType(r);
        UserRecord u = byOpenId(type, r.require("openId"));
        if (u == null) {
            return new Reply(ReplacementServer.BINGDING_USER, BIND_PHONE, null);
        }
        return ok("查询成功", u);
    }

    /** Binds the openid to the phone's account (made when new), after checking the code. */
    Reply thirdLoginSaveUserInfo(Req r) throws ApiException {
        String type = thirdType(r);
        String openId = r.require("openId");
        String phone = phone(r);
        s.checkCode(phone, r.require("code"));
        UserRecord u = s.userByPhone(phone);
        boolean created = u == null;
        if (created) {
            if (byOpenId(type, openId) != null) {
                throw fail("该第三方账号已绑定其他用户");
            }
            u = s.newUser(phone);
        }
        link(u, type, openId);
        String headPhoto = r.param("headPhoto");
        if (headPhoto != null && !headPhoto.isEmpty() && u.avatarpath.isEmpty()) {
            u.avatarpath = headPhoto;
        }
        return ok("绑定成功", null);
    }

    Reply thirdLogin(Req r) throws ApiException {
        String type = thirdType(r);
        UserRecord u = byOpenId(type, r.require("openId"));
        if (u == null) {
            return new Reply(ReplacementServer.BINGDING_USER, BIND_PHONE, null);
        }
        return ok("登录成功", login(u));
    }

    Reply bindThird(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        link(u, thirdType(r), r.require("openId"));
        return ok("绑定成功", null);
    }

    // ---- user info ----

    /** The UserInfo wrapper: {user, userInfoSpaceList, aCount (follows), bCount (fans), incomeThisMonth, isSetPass}. */
    JsonObject userInfo(UserRecord u) {
        u.endOpenOrderWindow();
        return s.obj("user", u,
                "userInfoSpaceList", spacesOf(u.userId),
                "aCount", s.followingCount(u.userId),
                "bCount", s.fansCount(u.userId),
                "incomeThisMonth", s.wallet.incomeThisMonth(u.userId),
                "isSetPass", u.password != null ? "1" : "0");
    }

    /** With id: that user; without: the caller. */
    Reply getUserBasicInfo(Req r) throws ApiException {
        String id = r.param("id");
        UserRecord u;
        if (id == null || id.trim().isEmpty()) {
            u = r.requireUser();
        } else {
            u = s.userById(r.intParam("id", 0));
            if (u == null) {
                throw fail("用户不存在");
            }
        }
        return ok("查询成功", userInfo(u));
    }

    Reply updateUserBasicInfo(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue().trim();
            switch (e.getKey()) {
                case "userName":
                    if (v.isEmpty()) {
                        throw fail("昵称不能为空");
                    }
                    u.userName = v;
                    break;
                case "sex":
                    if (!"0".equals(v) && !"1".equals(v)) {
                        throw fail("性别错误");
                    }
                    u.sex = v;
                    break;
                case "birthday":
                    setBirthday(u, v);
                    break;
                case "city":
                    u.city = v;
                    break;
                case "career":
                    u.career = v;
                    break;
                case "interest":
                    u.interest = v;
                    break;
                case "evaluation":
                    u.evaluation = v;
                    break;
                case "isOpenPush":
                    u.isOpenPush = flag(v);
                    break;
                case "isOpenPushVoice":
                    u.isOpenPushVoice = flag(v);
                    break;
                case "isOpenPushVibration":
                    u.isOpenPushVibration = flag(v);
                    break;
                case "isOpenPushDetail":
                    u.isOpenPushDetail = flag(v);
                    break;
                case "isOpenOrder":
                    // The god's switch for taking orders; an ended window is over first.
                    u.endOpenOrderWindow();
                    u.isOpenOrder = flag(v);
                    break;
                default:
                    break;
            }
        }
        if (!u.userName.isEmpty() && !u.sex.isEmpty() && !u.birthday.isEmpty()) {
            u.isInfo = "1";
        }
        return ok("修改成功", null);
    }

    private static String flag(String v) throws ApiException {
        if (!"1".equals(v) && !"0".equals(v)) {
            throw fail("参数错误");
        }
        return v;
    }

    private static void setBirthday(UserRecord u, String v) throws ApiException {
        LocalDate d;
        try {
            d = LocalDate.parse(v);
        } catch (DateTimeParseException e) {
            throw fail("生日格式错误");
        }
        if (d.isAfter(LocalDate.now())) {
            throw fail("生日不能晚于今天");
        }
        u.birthday = v;
        u.age = Period.between(d, LocalDate.now()).getYears();
        u.constellation = constellation(d.getMonthValue(), d.getDayOfMonth());
    }

    static String constellation(int month, int day) {
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
                "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] firstDayOfNext = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return day < firstDayOfNext[month - 1] ? names[month - 1] : names[month];
    }

    Reply updateOnline(Req r) throws ApiException {
        r.requireUser().isOnline = flag(r.require("isOnline"));
        return ok("更新成功", null);
    }

    Reply bindMobile(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        String phone = phone(r);
        s.checkCode(phone, r.require("code"));
        UserRecord owner = s.userByPhone(phone);
        if (owner != null && owner != u) {
            throw fail("该手机号已绑定其他账号");
        }
        u.phonenumber = phone;
        return ok("绑定成功", null);
    }

    private static String newPassword(String p) throws ApiException {
        if (p.length() < MIN_PASSWORD_LENGTH) {
            throw fail("密码长度不能少于" + MIN_PASSWORD_LENGTH + "位");
        }
        return p;
    }

    /** Changes (or resets, when logged out) the password of the phone's account, with its code. */
    Reply updatePassword(Req r) throws ApiException {
        String phone = phone(r);
        UserRecord u = existing(phone);
        UserRecord me = r.user();
        if (me != null && me != u) {
            throw fail("手机号与当前账号不符");
        }
        s.checkCode(phone, r.require("code"));
        u.password = newPassword(r.require("newPassword"));
        return ok("修改成功", null);
    }

    /** Sets the first password. */
    Reply addPassword(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        if (u.password != null) {
            throw fail("已设置过密码，请使用修改密码");
        }
        u.password = newPassword(r.require("password"));
        return ok("设置成功", null);
    }

    Reply updateFavouriteGame(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        int gameId = r.intParam("gameId", 0);
        boolean known = false;
        for (JsonElement g : s.seedList("games")) {
            known |= g.getAsJsonObject().get("gameId").getAsInt() == gameId;
        }
        if (!known) {
            throw fail("游戏不存在");
        }
        u.gameId = gameId;
        return ok("修改成功", null);
    }

    // ---- uploads ----

    private Upload requireFile(Req r) throws ApiException {
        Upload up = r.file("file");
        if (up == null || up.bytes.length == 0) {
            throw fail("请选择上传的文件");
        }
        return up;
    }

    /** type "1": the avatar. Answers UploadFileSuccess {filePath}. */
    Reply updatePhoto(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        String type = r.require("type");
        String url = s.storeFile(requireFile(r));
        if ("1".equals(type)) {
            u.avatarpath = url;
        }
        return ok("上传成功", s.obj("filePath", url));
    }

    private List<Space> spacesOf(int userId) {
        List<Space> l = new ArrayList<>();
        for (Space sp : spaces) {
            if (sp.userId == userId) {
                l.add(sp);
            }
        }
        return l;
    }

    /** Answers UpdateUserInfoSpace {userInfoSpace}. */
    Reply uploadUserInfoSpace(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        String type = r.require("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw fail("文件类型错误");
        }
        Upload up = requireFile(r);
        Space sp = new Space();
        sp.id = nextSpaceId++;
        sp.userId = u.userId;
        sp.type = type;
        sp.filePath = s.storeFile(up);
        sp.fileInfo = sp.filePath.substring(sp.filePath.lastIndexOf('/') + 1);
        spaces.add(sp);
        return ok("上传成功", s.obj("userInfoSpace", sp));
    }

    Reply deleteUserInfoSpace(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        int id = r.intParam("id", 0);
        for (Iterator<Space> it = spaces.iterator(); it.hasNext(); ) {
            Space sp = it.next();
            if (sp.id == id) {
                if (sp.userId != u.userId) {
                    throw fail("无权删除该文件");
                }
                it.remove();
                s.storedFiles.remove(sp.fileInfo);
                return ok("删除成功", null);
            }
        }
        throw fail("文件不存在");
    }

    Reply getUserInfoSpaceListByUserId(Req r) throws ApiException {
        return ok("查询成功", s.obj("userInfoSpaceList", spacesOf(r.intParam("id", 0))));
    }

    Reply updateIOpenPlace(Req r) throws ApiException {
        r.requireUser().isOpenPlace = flag(r.require("status"));
        return ok("修改成功", null);
    }

    // ---- identity verification, IM signature, app version ----

    /** Answers IdentityToken {token: {token, ticketId}} for the verification SDK. */
    Reply identityToken(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        String ticketId = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticketId, u.userId);
        return ok("获取成功", s.obj("token", s.obj("token", UUID.randomUUID().toString(), "ticketId", ticketId)));
    }

    /** The SDK passed the caller's ticket: the user counts as verified. */
    Reply identityNotify(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        Integer owner = tickets.get(r.require("ticketId"));
        if (owner == null || owner != u.userId) {
            throw fail("认证信息不存在");
        }
        tickets.remove(r.param("ticketId"));
        u.isCardPass = "1";
        return ok("认证成功", null);
    }

    /** Answers UserSign {urlSig}: the user's IM signature. */
    Reply getUserSig(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        String sig = userSigs.computeIfAbsent(u.userId, k -> UUID.randomUUID().toString().replace("-", ""));
        return ok("获取成功", s.obj("urlSig", sig));
    }

    /** Answers AppVersion {appVersion: {id, newVersion, apkUrl, isUpdate, forceUpdate, updateDescription}}. */
    Reply isUpdate(Req r) throws ApiException {
        int type = r.intParam("type", 0);
        double current;
        try {
            current = Double.parseDouble(r.require("currentVersion"));
        } catch (NumberFormatException e) {
            throw fail("版本号错误");
        }
        for (JsonElement e : s.seedList("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("type").getAsInt() == type) {
                JsonObject out = v.deepCopy();
                out.remove("type");
                out.addProperty("isUpdate", v.get("newVersion").getAsDouble() > current ? 1 : 0);
                return ok("查询成功", s.obj("appVersion", out));
            }
        }
        throw fail("暂无版本信息");
    }
}
