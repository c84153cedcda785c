/*
 * Declares Retrofit endpoints for SMS codes and for third-party account login, binding and lookup.
 * Each one is a form-encoded POST that takes an Authorization header value as its first argument
 * and returns an RxJava 1 Observable of BaseResponse. The nested Factory builds an OkHttp client
 * with equal connect, read and write timeouts. It wraps that client in a Retrofit instance that
 * parses bodies with Gson and adapts calls to Observables, then returns a proxy of this interface.
 * Endpoint paths are relative, so they resolve against the base URL given to Retrofit.
 */
package com.selvolix.aipeiwan.login.mvp.model.api;

import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.login.mvp.model.entity.UserBean;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * ================================================
 * 存放关于第三方登录的一些 API
 * <p>
 */
public interface DataServer {


    /**
     * Same path as LoginService.sendMobileCode, but this variant also carries an Authorization
     * header and returns an RxJava 1 Observable.
     */
    @POST("user/login/sendMobileCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendMobileCode(@Header("Authorization") String user, @Field("mobile") String mobile, @Field("type") String type);

    //微信登录或者注册 需要绑定手机号
    @POST("user/third/thirdLoginSaveUserInfo")
    @FormUrlEncoded
    Observable<BaseResponse> thirdLoginSaveUserInfo(@Header("Authorization") String key, @Field("openId") String openId,
                                                    @Field("type") String type, @Field("headPhoto") String headPhoto,
                                                    @Field("mobile") String mobile, @Field("code") String code);

    //绑定第三方账号
    @POST("user/third/bindThird")
    @FormUrlEncoded
    Observable<BaseResponse> bindThird(@Header("Authorization") String key, @Field("openId") String openId,
                                       @Field("type") int type);


    //第三方登录
    @FormUrlEncoded
    @POST("user/third/thirdLogin")
    Observable<BaseResponse<UserBean>> thirdLogin(@Header("Authorization") String Key, @Field("openId") String openId,@Field("type") String type);

    /**
     * Sends fixed Content-Type and Accept headers on top of the per-call Authorization header.
     * openId and type go as form fields.
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: */*"})
    @POST("user/third/getAppUserByOppenId")
    @FormUrlEncoded
    Observable<BaseResponse> getAppUserByOppenId(@Header("Authorization") String key, @Field("openId") String openId, @Field("type") String type);


    /**
     * Builds DataServer proxies. Each create call builds a fresh OkHttpClient and Retrofit instead
     * of reusing earlier ones.
     */
    public static class Factory {
        /**
         * Overwritten by every create call, so it refers to the client of the most recently built
         * proxy.
         */
        private static OkHttpClient client;
        /**
         * Timeout in seconds that the no-argument create uses for connect, read and write alike.
         */
        private static int defaulttime = 30;

        /**
         * Same setup as create(defaulttime): with the value 30, all three timeouts are 30 seconds.
         */
        public static DataServer create() {


            client = new OkHttpClient.Builder()
                    .connectTimeout(defaulttime, TimeUnit.SECONDS)
                    .readTimeout(defaulttime, TimeUnit.SECONDS)
                    .writeTimeout(defaulttime, TimeUnit.SECONDS)
                    .build();


            // The base URL passes through the core Api.url helper before Retrofit receives it. The
            // Gson converter turns response JSON into BaseResponse objects, and the RxJava adapter
            // lets the methods return Observables.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("https://app-server.example/xfd9w4kFeljds/app/"))
                    .client(client).addConverterFactory(GsonConverterFactory.create()) //增加请求结果解析
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //增加请求返回类型的适配
                    .build();

            // Returns a dynamic proxy whose method calls issue the requests declared on this
            // interface.
            return retrofit.create(DataServer.class);
        }


        /**
         * timeout is in seconds and applies to connect, read and write; for example, create(60)
         * sets each of the three to 60 seconds.
         */
        public static DataServer create(int timeout) {

            client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("https://app-server.example/xfd9w4kFeljds/app/"))
                    .client(client).addConverterFactory(GsonConverterFactory.create()) //增加请求结果解析
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //增加请求返回类型的适配
                    .build();

            return retrofit.create(DataServer.class);
        }
    }
}
