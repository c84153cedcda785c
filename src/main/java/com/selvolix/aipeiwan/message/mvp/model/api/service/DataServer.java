/*
 * Declares Retrofit endpoints for feedback with or without images, the FAQ list, profile updates
 * and user search, plus a nested Factory that builds instances. Unlike the other services in this
 * package, it uses RxJava 1, with rx.Observable and RxJavaCallAdapterFactory. Each method takes
 * the Authorization header value as its first argument, since the client the Factory builds adds
 * no headers of its own. Callers get an instance from Factory.create and subscribe to the returned
 * Observable to send the request.
 */
package com.selvolix.aipeiwan.message.mvp.model.api.service;

import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.mvp.model.entity.QuesList;
import com.selvolix.aipeiwan.message.mvp.model.entity.UserList;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**实现意见反馈和意见反馈当传图片显示的接口*/
public interface DataServer {

    /**
     * A POST with no body whose payload is a QuesList of question-and-answer entries.
     */
    @POST("questionAnswer/getQuestionList")
    Observable<BaseResponse<QuesList>> getQuestionList(@Header("Authorization") String Authorization);

    /**
     * Multipart form of opinion creation: each scalar goes as its own part, and files appends a
     * list of prepared file parts, so feedback with images uses this method.
     */
    @Multipart
    @POST("opinion/createOpinion")
    Observable<BaseResponse> uploadPic(@Header("Authorization") String Authorization,
                                       @Part("opinionType") int opinionType,
                                       @Part("reportType") String reportType,
                                       @Part("reportId") String reportId,
                                       @Part("type") String type,
                                       @Part("content") String content,
                                       @Part List<MultipartBody.Part> files);

    /**
     * Uses the same endpoint and field names as uploadPic but sends them form-encoded with no
     * files.
     */
    @FormUrlEncoded
    @POST("opinion/createOpinion")
    Observable<BaseResponse> uploadPic2(@Header("Authorization") String Authorization,
                                                  @Field("opinionType") int opinionType,
                                                  @Field("reportType") String reportType,
                                                  @Field("reportId") String reportId,
                                                  @Field("type") String type,
                                                  @Field("content") String content);


    /**
     * Each entry in params becomes one form field, so the caller chooses which profile fields are
     * sent.
     */
    @FormUrlEncoded
    @POST("user/info/updateUserBasicInfo")
    Observable<BaseResponse> updateUserBasicInfo(@Header("Authorization") String Authorization,
                                                 @FieldMap Map<String, String> params);

     // 举报时获取被举报的用户/订单/足迹/参数的编号,searchId
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded","Accept: */*"})
    @POST("user/info/getAppUserByIdOrUserName")
    Observable<BaseResponse<UserList>> get_likelist(@Header("Authorization") String Authorization,
                                                    @Field("search") String search);



    /**
     * Builds ready-to-use DataServer instances; the two create overloads differ only in the
     * timeout they apply.
     */
    class Factory {

        /**
         * Reassigned by every create call, so it refers only to the latest client; each Retrofit
         * instance keeps the client it was built with.
         */
        private static OkHttpClient client;
        /**
         * Timeout in seconds that the no-argument create applies to connecting, reading and
         * writing alike.
         */
        private static int defaulttime = 30;

        /**
         * Each call builds a new OkHttpClient and Retrofit, so reusing one returned instance
         * avoids repeating this setup.
         */
        public static DataServer create() {
            // The 30 second limit applies separately to connecting, reading and writing, not to
            // the call as a whole.
            client = new OkHttpClient.Builder()
                    .connectTimeout(defaulttime, TimeUnit.SECONDS)
                    .readTimeout(defaulttime, TimeUnit.SECONDS)
                    .writeTimeout(defaulttime, TimeUnit.SECONDS)
                    .build();

            // Gson turns responses into the declared BaseResponse types, and the RxJava 1 adapter
            // is what lets the methods return rx.Observable.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://server.example/app/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // Retrofit generates the implementation from the interface annotations above.
            return retrofit.create(DataServer.class);
        }

        /**
         * The timeout is in seconds for each phase, so create(60) allows 60 seconds each for
         * connect, read and write.
         */
        public static DataServer create(int timeout) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();

            // The base URL, converter and call adapter match the no-argument create.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("http://server.example/app/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            return retrofit.create(DataServer.class);
        }
    }
}
