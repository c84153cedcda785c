/*
 * Declares Retrofit endpoints for system notices and for grabbing fast orders, each returning an
 * RxJava 2 Observable of BaseResponse. The notice calls list pages, delete one notice by id and
 * mark all as read. The fast-order calls load a fast order's detail list or show status, grab one
 * detail, and switch grab mode on or off.
 */
package com.selvolix.aipeiwan.message.mvp.model.api.service;

import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.mvp.model.entity.GetOrderStatus;
import com.selvolix.aipeiwan.message.mvp.model.entity.OrderCenterList;
import com.selvolix.aipeiwan.message.mvp.model.entity.SystemMsgList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageService {

    /**
     * The pageNum and pageSize values go as form fields, and the page of notices arrives inside
     * SystemMsgList.result.
     */
    @FormUrlEncoded
    @POST("notice/queryOrderNoticeList")
    Observable<BaseResponse<SystemMsgList>> loadSystemMsgList(@Field("pageNum") int pageNum,
                                                              @Field("pageSize") int pageSize);

    /**
     * 删除系统信息
     */
    @FormUrlEncoded
    @POST("system/notice/deleteSystemNotice")
    Observable<BaseResponse> deleSystemMsg(@Field("noticeId") long noticeId);


    /**
     * 修改全部设系统消息为已读状态
     */
    @POST("order/updateMessageByUser")
    Observable<BaseResponse> upDateSystemMsg();


    @FormUrlEncoded
    @POST("fastOrder/sellerGetFastDetailList")
    Observable<BaseResponse<OrderCenterList>> loadOrderCenterList(@Field("fastOrderId") String fastOrderId);

    /**
     * Returns the same OrderCenterList type as loadOrderCenterList for the same fastOrderId, but
     * from the show-status endpoint.
     */
    @FormUrlEncoded
    @POST("fastOrder/getShowStatus")
    Observable<BaseResponse<OrderCenterList>> loadOrderStatusList(@Field("fastOrderId") String fastOrderId);

    /**
     * The grab result comes back as GetOrderStatus.showStatus; requestOrder2 has the same
     * signature but posts to a second grab endpoint.
     */
    @FormUrlEncoded
    @POST("fastOrder/sellerGrabFastDetail")
    Observable<BaseResponse<GetOrderStatus>> requestOrder(@Field("fastDetailId") String fastDetailId);

    @FormUrlEncoded
    @POST("fastOrder/sellerGrabFastDetail2")
    Observable<BaseResponse<GetOrderStatus>> requestOrder2(@Field("fastDetailId") String fastDetailId);

    @FormUrlEncoded
    @POST("user/info/updateUserIsOpenRob")
    Observable<BaseResponse> isOpenRob(@Field("type") int type);

}
