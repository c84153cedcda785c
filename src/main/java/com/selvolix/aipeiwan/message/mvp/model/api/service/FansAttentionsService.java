/*
 * Declares one Retrofit endpoint that pages through a fan list filtered by type and search. It
 * returns an RxJava 2 Observable of the raw ResponseBody, so the caller must parse the body
 * itself.
 */
package com.selvolix.aipeiwan.message.mvp.model.api.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FansAttentionsService {

    /**
     * @param search 筛选条件
     * @param pageNum  页码
     * @param pageSize 每页数量
     */
    @FormUrlEncoded
    @POST("user/fans/queryUserFansList")
    Observable<ResponseBody> loadList(@Field("type") int type,
                                      @Field("search") String search,
                                      @Field("pageNum") int pageNum,
                                      @Field("pageSize") int pageSize);
}
