package com.selvolix.aipeiwan.testing;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import java.util.Random;

import static com.selvolix.aipeiwan.testing.ServerCalls.post;

/** Users made on the replacement server as their owners would have made them, and the app's saved login. */
public final class Users {
    private static final Random RANDOM = new Random();

    private Users() {
    }

    /** A phone number no test names: 139 and eight random digits. */
    public static String newPhone() {
        return String.format("139%08d", RANDOM.nextInt(100_000_000));
    }

    /** Registers the phone with an SMS code and logs it in; answers the login's data: {userId, token}. */
    public static JsonObject register(String phone) {
        post("", "user/login/sendMobileCode", "mobile", phone, "type", "0");
        String code = Backend.server().lastCode(phone);
        post("", "user/login/register", "mobile", phone, "code", code);
        return post("", "user/login/loginByCode", "mobile", phone, "code", code).getAsJsonObject("data");
    }

    /** A new phone registered and logged in, with its profile filled in (userName, sex, birthday, ...); answers its token. */
    public static String user(String... profile) {
        String token = register(newPhone()).get("token").getAsString();
        post(token, "user/info/updateUserBasicInfo", profile);
        return token;
    }

    /** The user as the server keeps it (getUserBasicInfo's data.user). */
    public static JsonObject info(String token) {
        return post(token, "user/info/getUserBasicInfo").getAsJsonObject("data").getAsJsonObject("user");
    }

    /** The user's id as the server keeps it. */
    public static String id(String token) {
        return info(token).get("userId").getAsString();
    }

    /** Verified identity (the identity service's ticket, passed). */
    public static void verify(String token) {
        String ticket = post(token, "user/auth/getToken").getAsJsonObject("data").getAsJsonObject("token")
                .get("ticketId").getAsString();
        post(token, "user/auth/identityNotify", "ticketId", ticket);
    }

    /** The operator approves every application of the user to be a companion. */
    public static void approve(int userId) {
        for (int godId : Backend.server().godApplications(userId)) {
            Backend.server().reviewGod(godId, true);
        }
    }

    /** Saves the login as the login screen saves it: token and userId. Answers getUserBasicInfo's data. */
    public static JsonObject saveLogin(String token) {
        JsonObject data = post(token, "user/info/getUserBasicInfo").getAsJsonObject("data");
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("userId", data.getAsJsonObject("user").get("userId").getAsString());
        return data;
    }

    /** Registers the phone and saves its login as the login screen does (token, userId); answers the token. */
    public static String logInNew(String phone) {
        String token = register(phone).get("token").getAsString();
        saveLogin(token);
        return token;
    }

    /** {@link #saveLogin} and the profile that the login screen keeps with it ("user_info"). Answers the token. */
    public static String logIn(String token) {
        SPUtils.getInstance().put("user_info", saveLogin(token).toString());
        return token;
    }
}
