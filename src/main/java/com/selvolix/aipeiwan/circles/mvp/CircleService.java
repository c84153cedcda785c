package com.selvolix.aipeiwan.circles.mvp;

import com.selvolix.aipeiwan.circles.mvp.entity.Comment;
import com.selvolix.aipeiwan.circles.mvp.entity.UserDynamic;
import com.selvolix.aipeiwan.circles.mvp.entity.UserDynamicList;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * ================================================
 * Circles 的 Service 存放关于 Circles 的 api
 *
 */
public interface CircleService {

    /**
     * 查询用户动态列表
     */
    @FormUrlEncoded
    @POST("user/dynamic/queryUserDynamicList")
    Observable<BaseResponse<UserDynamicList>> queryUserDynamicList(@Field("id") String id, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  添加评论
     */
    @FormUrlEncoded
    @POST("user/dynamic/userDynamicComment")
    Observable<BaseResponse<Comment>> sendComment(@Field("content") String content,@Field("dynamicId") String dynamicId);

    /**
     *  点赞
     */
    @FormUrlEncoded
    @POST("user/dynamic/userDynamicLike")
    Observable<BaseResponse<UserDynamic>> userDynamicLike(@Field("dynamicId") String usd);

    /**
     *  删除动态
     */
    @FormUrlEncoded
    @POST("user/dynamic/deleteUserDynamic")
    Observable<BaseResponse> deleteUserDynamic(@Field("id") String userDynamicId);
}
