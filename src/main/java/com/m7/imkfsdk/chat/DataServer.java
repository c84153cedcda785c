/*
 * A Retrofit service for the feedback and FAQ endpoints, with a factory that builds working
 * instances of it. Each method maps to a POST under the base URL and returns an RxJava 1
 * Observable, which does not fire until it is subscribed. The caller supplies the Authorization
 * token on every call. Each Factory.create call builds a new OkHttpClient and a new Retrofit with
 * a Gson converter and an RxJava call adapter. It stores the client in a static field, replacing
 * any client built earlier.
 */
package com.m7.imkfsdk.chat;

import com.m7.imkfsdk.chat.model.QuesList;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface DataServer {

    /**
     * Multipart form of the feedback submission: the scalar fields go as named parts, and partList
     * carries the attached files, so an empty list sends only the text fields.
     */
    @Multipart
    @POST("opinion/createOpinion")
    Observable<BaseResponse> uploadPic(@Header("Authorization") String token,
                                           @Part("opinionType") int opinionType,
                                           @Part("reportType") String reportType,
                                           @Part("reportId") String reportId,
                                           @Part("type") String type,
                                           @Part("content") String content,
                                           @Part List<MultipartBody.Part> partList
    );

    /**
     * Form-encoded form of the same endpoint for feedback without attachments, with the same field
     * names as uploadPic.
     */
    @FormUrlEncoded
    @POST("opinion/createOpinion")
    Observable<BaseResponse> uploadPic2(@Header("Authorization") String token,
                                           @Field("opinionType") int opinionType,
                                           @Field("reportType") String reportType,
                                           @Field("reportId") String reportId,
                                           @Field("type") String type,
                                           @Field("content") String content
    );

    /**
     * @return 常见问题列表
     */
    @POST("questionAnswer/getQuestionList")
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: */*"})
    Observable<BaseResponse<QuesList>> getQuestionList(@Header("Authorization") String token);

    /**
     * Static helpers that turn this interface into a callable service. Every call builds a new
     * client and Retrofit instead of reusing one.
     */
    class Factory {
        /**
         * Timeout in seconds used by the no-argument create for the connect, read and write
         * phases.
         */
        private static int defaulttime = 30;
        /**
         * Holds the client built by the most recent create call, overwritten each time.
         */
        private static OkHttpClient client = null;

        public static DataServer create() {
            client = new OkHttpClient.Builder()
                    .connectTimeout(defaulttime, TimeUnit.SECONDS)
                    .readTimeout(defaulttime, TimeUnit.SECONDS)
                    .writeTimeout(defaulttime, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("https://service.example/api/app/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // Returns a proxy that turns each annotated method call into the matching HTTP
            // request.
            return retrofit.create(DataServer.class);
        }

        /**
         * Same as create() but with the given timeout; create(60) gives 60-second connect, read
         * and write limits.
         */
        public static DataServer create(int timeout) {
            client = new OkHttpClient
                    .Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(com.selvolix.aipeiwan.core.mvp.model.api.Api.url("https://service.example/api/app/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            return retrofit.create(DataServer.class);
        }
    }
}
