/*
 * Declares Retrofit endpoints for news lists, banners, categories and user dynamics, each
 * returning an RxJava Observable of a BaseResponse wrapper. Paths are relative, so they resolve
 * against whatever base URL the Retrofit instance was built with. Methods that send @Field values
 * are marked form-url-encoded, which Retrofit requires for @Field. The two endpoints without
 * arguments post without form fields.
 */
package com.selvolix.aipeiwan.news.mvp.model.api.service;

import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBanner;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsCategorytList;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsService {
    /**
     * Paging goes out as pageNum and pageSize form fields; the news presenter starts pageNum at 1
     * and by default sends sort "2" with an empty category and search.
     */
    @POST("news/queryList")
    @FormUrlEncoded
    Observable<BaseResponse<NewsList>> queryNewsList(@Field("sort") String sort,
                                                     @Field("categoryId") String categoryId,
                                                     @Field("search") String search,
                                                     @Field("pageNum") int pageNum,
                                                     @Field("pageSize") int pageSize);


    @POST("news/getNewsImageListApp")
    Observable<BaseResponse<NewsBanner>> queryNewsBanners();

    @POST("news/getNewsCategorytList")
    Observable<BaseResponse<NewsCategorytList>> getNewsCategorytList();


    /**
     * 获取用户赚钱动态
     * @param pageNum    当前页
     * @param pageSize   没页数量
     * @param userId     用户ID
     */
    @POST("new/user/dynamic/getMoneyDynamicList")
    @FormUrlEncoded
    Observable<BaseResponse<VideoResponse>> getMoneyDynamicList(
            @Field("userId") String userId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * 获取动态
     * @param pageNum    当前页
     * @param pageSize   没页数量
     * @param userId     用户ID
     */
    @POST("new/user/dynamic/queryDynamicList")
    @FormUrlEncoded
    Observable<BaseResponse<VideoResponse>> queryDynamicList(
            @Field("userId") String userId,
            @Field("type") String type,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

}
