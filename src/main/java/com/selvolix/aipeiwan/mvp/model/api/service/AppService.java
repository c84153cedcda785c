/*
 * Retrofit interface for the app's backend calls, each returning an RxJava Observable that runs
 * its request when subscribed. Seven endpoints are form-encoded POSTs, two are POSTs with no body,
 * one is a multipart photo upload and one is a paged GET of users with a fixed Accept header.
 * Every call except getUsers wraps its payload in BaseResponse, whose success flag the presenters
 * check before reading data.
 */
package com.selvolix.aipeiwan.mvp.model.api.service;

import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.mvp.contract.AppVersion;
import com.selvolix.aipeiwan.mvp.model.entity.Coupons;
import com.selvolix.aipeiwan.mvp.model.entity.ExpiryTime;
import com.selvolix.aipeiwan.mvp.model.entity.UploadFileSuccess;
import com.selvolix.aipeiwan.mvp.model.entity.User;
import com.selvolix.aipeiwan.mvp.model.entity.UserSign;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AppService {

    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * The leading slash makes this path resolve against the host root, replacing any path in the
     * base URL, unlike the other endpoints, which append to it.
     */
    @Headers({HEADER_API_VERSION})
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);


    @POST("game/getGames")
    @FormUrlEncoded
    Observable<BaseResponse<GameList>> getLikeGames(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @POST("version/isUpdate")
    @FormUrlEncoded
    Observable<BaseResponse<AppVersion>> checkupdate(@Field("type") int type, @Field("currentVersion") String currentVersion);

    @POST("user/info/updateFavouriteGame")
    @FormUrlEncoded
    Observable<BaseResponse> updateFavouriteGame(@Field("gameId") String gameId);

    /**
     * Each map entry becomes one form field named by its key, so callers decide which profile
     * fields to send; Retrofit rejects a null key or value.
     */
    @POST("user/info/updateUserBasicInfo")
    @FormUrlEncoded
    Observable<BaseResponse> updateUserBasicInfo(@FieldMap Map<String, String> map);

    @Multipart
    @POST("user/info/updatePhoto")
    Observable<BaseResponse<UploadFileSuccess>> uploadImage(@Part("type") RequestBody type, @Part MultipartBody.Part image);

    @POST("chat/getUserSig")
    Observable<BaseResponse<UserSign>> getUserSign();

    @POST("god/getExpiryTime")
    Observable<BaseResponse<ExpiryTime>> getExpiryTime();

    @POST("user/coupon/loginCouponList")
    @FormUrlEncoded
    Observable<BaseResponse<Coupons>> getLoginCoupons(@Field("type") String string);

    @POST("user/coupon/drawCoupon")
    @FormUrlEncoded
    Observable<BaseResponse> drawLoginCoupon(@Field("couponId") String string);

    @POST("user/login/updateDeviceType")
    @FormUrlEncoded
    Observable<BaseResponse> updateDeviceToken(@Field("deviceType") String deviceType,@Field("deviceToken") String deviceToken);
}
