/*
 * Declares Retrofit endpoints used from the chat screen. They cover loading chat users, order
 * actions by seller and buyer, the current chat order, unread counts, the blacklist and rewards.
 * Each method returns an RxJava 2 Observable that sends one POST when subscribed. Every method
 * except loadUnReadMsg form-encodes its arguments as fields. Responses are wrapped in
 * BaseResponse, with a typed payload only where a caller reads one. Order ids are typed
 * inconsistently: some methods take a long, others a String.
 */
package com.selvolix.aipeiwan.message.mvp.model.api.service;

import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UnReadMessage;
import com.selvolix.aipeiwan.message.mvp.model.entity.ChatOrder;
import com.selvolix.aipeiwan.message.mvp.model.entity.ChatUserInfos;
import com.selvolix.aipeiwan.message.mvp.model.entity.GetBlackFail;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChatUserInfosService {

    /**
     * Several users are requested through one string field, and the matching users come back
     * inside ChatUserInfos.
     */
    @FormUrlEncoded
    @POST("user/info/getUserBasicInfoByUserIds")
    Observable<BaseResponse<ChatUserInfos>> loadUsersInfo(@Field("userIds") String userIds);

    /**
     * 老板接单
     */
    @FormUrlEncoded
    @POST("order/sellerConfirmOrder")
    Observable<BaseResponse> sellerConfirmOrder(@Field("orderId") long orderId);

    /**
     * 老板拒单
     */
    @FormUrlEncoded
    @POST("order/sellerRefuseOrder")
    Observable<BaseResponse> sellerRefuseOrder(@Field("orderId") String orderId);


    /**
     * 用户确认完单
     */
    @FormUrlEncoded
    @POST("order/buyerConfirmOrder")
    Observable<BaseResponse> buyerConfirmOrder(@Field("orderId") long orderId);


    /**
     * 用户结束服务
     */
    @FormUrlEncoded
    @POST("order/buyerEndOrder")
    Observable<BaseResponse> buyerEndOrder(@Field("orderId") long orderId);

    // 根据chatId获取当前聊天订单
    @FormUrlEncoded
    @POST("chatOrder/findOrderByChat")
    Observable<BaseResponse<ChatOrder>> getOrderByChat(@Field("chatUserId") String chatUserId);

    /**
     * Returns the same ChatOrder payload as getOrderByChat, but looks the order up by its id
     * rather than by the chat partner.
     */
    @FormUrlEncoded
    @POST("chatOrder/findOrderId")
    Observable<BaseResponse<ChatOrder>> getOrderById(@Field("orderId") String orderId);


    @POST("order/findWeiDuMessage")
    Observable<BaseResponse<UnReadMessage>> loadUnReadMsg();

    /**
     * 点击消息拉黑
     */


    @FormUrlEncoded
    @POST("user/black/createBlack")
    Observable<BaseResponse<GetBlackFail>> createBlack(@Field("blackUserId") int blackUserId);


    /**
     * The ids travel as one string field, and the plain BaseResponse brings back no typed payload.
     */
    @FormUrlEncoded
    @POST("user/black/deleteBlack")
    Observable<BaseResponse> cleanBlackList(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("user/black/checkAccount")
    Observable<BaseResponse> checkAccount(@Field("id") String id);

    /**
     * Sends the same amount and sellerId fields as reward but to the check endpoint, so it can be
     * called before reward with identical arguments.
     */
    @FormUrlEncoded
    @POST("god/reward/checkReward")
    Observable<BaseResponse> checkReward(@Field("amount") int amount, @Field("sellerId") String sellerId);

    /**
     * The amount is an int form field and the seller id a string, exactly as in checkReward.
     */
    @FormUrlEncoded
    @POST("god/reward/createReward")
    Observable<BaseResponse> reward(@Field("amount") int amount, @Field("sellerId") String sellerId);

    /**
     * Both orderId and type are sent as strings; fastAgreeRefundFastDetail below adds fastDetailId
     * for the split-order variant.
     */
    @FormUrlEncoded
    @POST("orderRefund/agreeRefundOrder")
    Observable<BaseResponse> agreeRefundOrder(@Field("orderId") String orderId,@Field("type") String type);

    /**
     * 抢单拆单
     */

    @FormUrlEncoded
    @POST("orderRefund/agreeRefundFastDetail")
    Observable<BaseResponse> fastAgreeRefundFastDetail(@Field("orderId") String orderId,@Field("fastDetailId") String fastDetailId,@Field("type") String type);

    /**
     * 用户结束服务
     */
    @FormUrlEncoded
    @POST("fastOrder/buyerEndOrder")
    Observable<BaseResponse> fastBuyerEndOrder(@Field("orderId") long orderId);
    /**
     * 用户确认完单
     */
    @FormUrlEncoded
    @POST("fastOrder/buyerConfirmOrder")
    Observable<BaseResponse> fastBuyerConfirmOrder(@Field("orderId") long orderId);
}
