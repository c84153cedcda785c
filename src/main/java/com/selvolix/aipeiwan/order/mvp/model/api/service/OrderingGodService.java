/*
 * Describes the order module's remote calls as a Retrofit interface. Each method maps to one POST
 * path and returns an RxJava Observable, which performs the request only when subscribed.
 * Parameters marked with a field name are sent as form-encoded body fields. Every reply is parsed
 * into a BaseResponse wrapper, typed with its payload where the caller reads data. Methods without
 * a payload type give back just the wrapper, which callers inspect for success and message.
 */
package com.selvolix.aipeiwan.order.mvp.model.api.service;

import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameById;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuanList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GodVoiceList;
import com.selvolix.aipeiwan.core.mvp.model.entity.PriceSection;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.order.mvp.model.entity.CreateQuickOrder;
import com.selvolix.aipeiwan.order.mvp.model.entity.DefaultMinAndMaxPrice;
import com.selvolix.aipeiwan.order.mvp.model.entity.DrawList;
import com.selvolix.aipeiwan.order.mvp.model.entity.FastDetailOrderList;
import com.selvolix.aipeiwan.order.mvp.model.entity.OrderingGod;
import com.selvolix.aipeiwan.order.mvp.model.entity.QuickOrder;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderingGodService {

    /**
     * Three methods post to this same payment path. The method chosen decides only which payload
     * type the reply body is parsed into, here AliPayRecharge.
     */
    @FormUrlEncoded
    @POST("order/payOrder")
    Observable<BaseResponse<AliPayRecharge>> payOrderAliPay(@Field("orderId") String orderId, @Field("payType") String payType);

    /**
     * Same path as payOrderAliPay, but the reply payload is read as WePayRecharge.
     */
    @FormUrlEncoded
    @POST("order/payOrder")
    Observable<BaseResponse<WePayRecharge>> payOrderWePay(@Field("orderId") String orderId,@Field("payType") String payType);

    @FormUrlEncoded
    @POST("fastOrder/buyerConfirmOrder")
    Observable<BaseResponse> buyerConfirmOrder(@Field("orderId") String orderId);

    /**
     * Every map entry becomes its own form field next to pageNum and pageSize. Retrofit rejects a
     * null key or value in the map when the request is built.
     */
    @FormUrlEncoded
    @POST("order/querySellerList")
    Observable<BaseResponse<OrderingGod>> filterOrders(@FieldMap Map<String,String> params, @Field("pageNum")int pageNum, @Field("pageSize")int pageSize);

    @FormUrlEncoded
    @POST("game/getGames")
    Observable<BaseResponse<GameList>> selectGames(@Field("pageNum")int pageNum, @Field("pageSize")int pageSize);

    @FormUrlEncoded
    @POST("game/getGameLabelByGameId")
    Observable<BaseResponse<GameLabelList>> getGameLabelByGameId(@Field("gameId")String gameId);

    @FormUrlEncoded
    @POST("game/getGameLabelByLabelIds")
    Observable<BaseResponse<GameLabelList>> getGameLabelByLabelIds(@Field("ids")String ids);

    /**
     * No form encoding and no parameters, so the POST carries no fields.
     */
    @POST("god/getVoiceFeature")
    Observable<BaseResponse<GodVoiceList>> getVoiceFeature();

    /**
     * Third use of the payment path. Only the bare wrapper is parsed, so success and message are
     * all the caller sees.
     */
    @FormUrlEncoded
    @POST("order/payOrder")
    Observable<BaseResponse> payOrderAipei(@Field("orderId") String orderId, @Field("payType") String payType);

    @FormUrlEncoded
    @POST("god/getGamePriceSection")
    Observable<BaseResponse<PriceSection>> getGamePriceSection(@Field("gameId")String gameId);

    @FormUrlEncoded
    @POST("fastOrder/createFastOrder")
    Observable<BaseResponse<CreateQuickOrder>> toCreateOrder(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("fastOrder/getUserDefinedPrice")
    Observable<BaseResponse<DefaultMinAndMaxPrice>> getMinAndMaxPrice(@Field("gameId")String gameId);

    @FormUrlEncoded
    @POST("fastOrder/getFastDetailInfo")
    Observable<BaseResponse<QuickOrder>> getFastDetailInfo(@Field("orderId")String orderId);

    @FormUrlEncoded
    @POST("god/getGodListForOrder")
    Observable<BaseResponse<QuickOrder>> getGodListForOrder(@Field("orderId")String orderId);

    /**
     * godIds travels as one string field; this method does no joining or splitting of ids.
     */
    @FormUrlEncoded
    @POST("fastOrder/userChooseGods")
    Observable<BaseResponse> userChooseGods(@Field("orderId")String orderId,@Field("godIds")String godIds);

    @POST("order/findFastDetailOrder")
    Observable<BaseResponse<FastDetailOrderList>> findFastDetailOrder();

    @FormUrlEncoded
    @POST("game/getGameByGameId")
    Observable<BaseResponse<GameById>> getGameByGameId(@Field("gameId")String gameId);

    @FormUrlEncoded
    @POST("god/getOrderSearch")
    Observable<BaseResponse<GameTabList>> getOrderSearch(@Field("gameId")String gameId);

    @FormUrlEncoded
    @POST("user/info/updateFavouriteGame")
    Observable<BaseResponse> updateFavouriteGame(@Field("gameId")String gameId);

    @FormUrlEncoded
    @POST("game/getGameDuanByGameId")
    Observable<BaseResponse<GameDuanList>> getGameDuanByGameId(@Field("gameId")String gameId);

    /**
     * type, pageNum and pageSize are sent as plain integers, and the reply payload is read as
     * DrawList.
     */
    @FormUrlEncoded
    @POST("user/coupon/getCouponList")
    Observable<BaseResponse<DrawList>> getCouponList(@Field("type")int type,@Field("pageNum")int pageNum,@Field("pageSize")int pageSize);

    /**
     * The field name is a capitalized Id, unlike the lowercase names used elsewhere in this
     * interface.
     */
    @FormUrlEncoded
    @POST("user/black/checkAccount")
    Observable<BaseResponse> checkAccount(@Field("Id")String id);

}
