/*
 * Checks, through the app's own Retrofit setup, that a saved token changes what an authenticated
 * endpoint answers. The Account service is obtained from the application component's repository
 * manager, so every call passes through the configuration the application installed. The test
 * calls basicInfo with an empty token, then registers and logs in a phone against the test
 * backend, saves the returned token, and calls basicInfo again. Saving the token is the only
 * change between the two calls.
 */
package com.selvolix.aipeiwan.core.app;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S0's base: the Application from the manifest applies GlobalConfiguration, whose handler sends the saved token. */
@RunWith(AppTestRunner.class)
public class StartTest {

    /**
     * Retrofit declarations for the account endpoints the test needs; the three login calls post
     * form fields and basicInfo posts no body.
     */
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

    @Test
    public void requestsCarryTheSavedTokenInAuthorization() {
        // Confirms the runner launched the manifest's application class, since the service below
        // comes from that application's component.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Account account = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(Account.class);

        // With an empty token saved, basicInfo answers a success field of "2"; this is the
        // baseline against which the later "1" is compared.
        SPUtils.getInstance().put("token", "");
        assertEquals("2", account.basicInfo().blockingFirst().get("success").getAsString());

        String phone = "13900000042";
        // The code is not read from an SMS; the test backend records the last code sent to each
        // phone and hands it back.
        account.sendMobileCode(phone, "0").blockingFirst();
        String code = Backend.server().lastCode(phone);
        // The same code is used first to register and then to log in, so the backend must accept
        // it for both calls.
        account.register(phone, code).blockingFirst();
        JsonObject login = account.loginByCode(phone, code).blockingFirst().getAsJsonObject("data");
        // Only this write differs between the two basicInfo calls, so the changed answer must come
        // from requests picking up the saved value.
        SPUtils.getInstance().put("token", login.get("token").getAsString());

        JsonObject info = account.basicInfo().blockingFirst();
        assertEquals("1", info.get("success").getAsString());
        // The reply must describe the phone just registered, which shows the token identified that
        // user and not just any session.
        assertEquals(phone, info.getAsJsonObject("data").getAsJsonObject("user").get("phonenumber").getAsString());
    }
}
