package com.selvolix.aipeiwan.mvp;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.testing.Backend;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Test set-up: a new account logged in on the server, saved as the login screen saves it. */
final class Session {

    interface Account {
        @FormUrlEncoded
        @POST("user/login/sendMobileCode")
        Observable<JsonObject> sendMobileCode(@Field("mobile") String mobile, @Field("type") String type);

        @FormUrlEncoded
        @POST("user/login/register")
        Observable<JsonObject> register(@Field("mobile") String mobile, @Field("code") String code);

        @FormUrlEncoded
        @POST("user/login/loginByCode")
        Observable<JsonObject> loginByCode(@Field("mobile") String mobile, @Field("code") String code);

        @POST("user/info/getUserBasicInfo")
        Observable<JsonObject> basicInfo();
    }

    private Session() {
    }

    static Account account() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(Account.class);
    }

    /** Registers the phone and logs it in: SP token and userId as after a login. */
    static void login(String phone) {
        account().sendMobileCode(phone, "0").blockingFirst();
        String code = Backend.server().lastCode(phone);
        account().register(phone, code).blockingFirst();
        JsonObject login = account().loginByCode(phone, code).blockingFirst().getAsJsonObject("data");
        SPUtils.getInstance().put("token", login.get("token").getAsString());
        SPUtils.getInstance().put("userId", login.get("userId").getAsString());
    }

    /** The logged-in user as the server keeps it. */
    static JsonObject user() {
        return account().basicInfo().blockingFirst().getAsJsonObject("data").getAsJsonObject("user");
    }
}
