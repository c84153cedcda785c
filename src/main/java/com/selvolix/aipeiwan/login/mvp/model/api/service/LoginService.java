/*
 * Declares the Retrofit endpoints for phone-based account flows: password or SMS-code login,
 * registration, sending codes, logout, existence checks, online status, profile and password
 * updates, mobile binding and favourite game. Unlike DataServer, these return RxJava 2 Observables
 * and take no Authorization parameter.
 */
package com.selvolix.aipeiwan.login.mvp.model.api.service;

import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.login.mvp.model.entity.EasyUser;
import com.selvolix.aipeiwan.login.mvp.model.entity.FindUserExists;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * ================================================
 * 存放关于用户的一些 API
 *
 */
public interface LoginService {

    @POST("user/login/loginByPass")
    @FormUrlEncoded
    Observable<BaseResponse<EasyUser>> loginByPass(@Field("mobile") String mobile, @Field("password") String password);

    @POST("user/login/register")
    @FormUrlEncoded
    Observable<BaseResponse> register(@Field("mobile") String mobile, @Field("code") String code);

    @POST("user/login/loginByCode")
    @FormUrlEncoded
    Observable<BaseResponse<EasyUser>> loginByCode(@Field("mobile") String mobile, @Field("code") String code);

    @POST("user/info/getUserBasicInfo")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> getUserBasicInfo(@Field("id") String userId);

    @POST("user/login/sendMobileCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendMobileCode(@Field("mobile") String mobile, @Field("type") String type);

    @POST("user/login/loginOut")
    Observable<BaseResponse> loginOut();

    /**
     * The response data is a FindUserExists, whose isExist() turns the server's string flag into a
     * boolean.
     */
    @POST("user/info/findUserIsExist")
    @FormUrlEncoded
    Observable<BaseResponse<FindUserExists>> ifExistWithPhone(@Field("mobile") String mobile);

    @POST("user/info/updateOnline")
    @FormUrlEncoded
    Observable<BaseResponse> updateOnline(@Field("isOnline") String isOnline);

    /**
     * Every map entry becomes one form field, so callers choose which profile fields to send.
     */
    @POST("user/info/updateUserBasicInfo")
    @FormUrlEncoded
    Observable<BaseResponse> updateUserBasicInfo(@FieldMap Map<String, String> map);

    @POST("user/info/bindMobile")
    @FormUrlEncoded
    Observable<BaseResponse> bindMobile(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Resetting a password needs the SMS code for that mobile; no old password is sent.
     */
    @POST("user/info/updatePassword")
    @FormUrlEncoded
    Observable<BaseResponse> updatePassword(@Field("mobile") String mobile, @Field("code") String code, @Field("newPassword") String newPassword);

    @POST("user/info/updateFavouriteGame")
    @FormUrlEncoded
    Observable<BaseResponse> updateFavouriteGame(@Field("gameId") String gameId);
}
