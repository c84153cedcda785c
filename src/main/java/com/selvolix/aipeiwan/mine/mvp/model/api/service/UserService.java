/*
 * Declares the user-side HTTP endpoints as Retrofit methods. Each one returns an RxJava Observable
 * of BaseResponse, typed by the entity its payload decodes into. Relative paths resolve against
 * whatever base URL the Retrofit instance is built with. Several signatures share one path and
 * differ only in arguments or decoded type. The payOrder variants send identical fields but decode
 * into a plain, WePay or AliPay result, so the caller must pick the variant that matches the
 * payType it sends. Paged queries all take pageNum and pageSize ints.
 */
package com.selvolix.aipeiwan.mine.mvp.model.api.service;

import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.CreateOrderResult;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuanList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GodVoiceList;
import com.selvolix.aipeiwan.core.mvp.model.entity.Gods;
import com.selvolix.aipeiwan.core.mvp.model.entity.UpdateUserInfoSpace;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Attention;
import com.selvolix.aipeiwan.mine.mvp.model.entity.BlackBean;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeMoneyBean;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeRecordBean;
import com.selvolix.aipeiwan.mine.mvp.model.entity.CreateSign;
import com.selvolix.aipeiwan.mine.mvp.model.entity.DrawList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ExpiryTime;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FansAndFocus;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IdentityToken;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IsOpenChage;
import com.selvolix.aipeiwan.mine.mvp.model.entity.MyGame;
import com.selvolix.aipeiwan.mine.mvp.model.entity.MyOrder;
import com.selvolix.aipeiwan.mine.mvp.model.entity.PriceSection;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeHistoryList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SignAward;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SignSeries;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UploadFileSuccess;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserDynamicList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserInfoSpaceList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecordBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserService {
    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("user/login/sendMobileCode")
    Observable<BaseResponse> sendMobileCode(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/info/updatePassword")
    Observable<BaseResponse> updatePassword(@Field("mobile") String mobile, @Field("code") String code, @Field("newPassword") String newPassword);

    /**
     * 添加密码
     */
    @FormUrlEncoded
    @POST("user/info/addPassword")
    Observable<BaseResponse> settingPassword(@Field("password") String password);

    /**
     * 设置背景图片
     */
    @Multipart
    @POST("user/info/updatePhoto")
    Observable<BaseResponse<UploadFileSuccess>> uploadImage(@Part("type") RequestBody type, @Part MultipartBody.Part photo);

    /**
     * 查询当前用户信息
     */
    @POST("user/info/getUserBasicInfo")
    Observable<BaseResponse<UserInfo>> queryUserInfo();

    /**
     * 查询指定用户信息
     */
    @FormUrlEncoded
    @POST("user/info/getUserBasicInfo")
    Observable<BaseResponse<UserInfo>> queryUserInfo(@Field("id") int id);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("user/info/updateUserBasicInfo")
    Observable<BaseResponse> updateUserBasicInfo(@FieldMap Map<String, String> params);

    /**
     * 买家确认订单
     */
    @FormUrlEncoded
    @POST("order/buyerConfirmOrder")
    Observable<BaseResponse> buyerConfirmOrder(@Field("orderId") String orderId);

    /**
     * 与接单人确认结束订单申请
     */
    @FormUrlEncoded
    @POST("order/buyerEndOrder")
    Observable<BaseResponse> buyerEndOrder(@Field("orderId") String orderId);

    /**
     * 与接单人确认结束订单申请
     */
    @FormUrlEncoded
    @POST("fastOrder/buyerEndOrder2")
    Observable<BaseResponse> buyerEndOrder2(@Field("orderId") String orderId, @Field("fastDetailId") String fastDetailId);

    /**
     * 商家确认接单
     */
    @FormUrlEncoded
    @POST("order/sellerConfirmOrder")
    Observable<BaseResponse> sellerConfirmOrder(@Field("orderId") String orderId);

    /**
     * 买家确认快速订单
     */
    @FormUrlEncoded
    @POST("fastOrder/buyerConfirmOrder")
    Observable<BaseResponse> fastBuyerConfirmOrder(@Field("orderId") String orderId);

    /**
     * 买家结束快速订单
     */
    @FormUrlEncoded
    @POST("fastOrder/buyerEndOrder")
    Observable<BaseResponse> fastBuyerEndOrder(@Field("orderId") String orderId);

    /**
     * 商家拒绝接单
     */
    @FormUrlEncoded
    @POST("order/sellerRefuseOrder")
    Observable<BaseResponse> sellerRefuseOrder(@Field("orderId") String orderId);

    /**
     * 获取游戏列表
     */
    @FormUrlEncoded
    @POST("game/getGames")
    Observable<BaseResponse<GameList>> selectGames(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 获取音色列表
     */
    @POST("god/getVoiceFeature")
    Observable<BaseResponse<GodVoiceList>> getVoiceFeature();

    /**
     * 获取申请分区列表
     */
    @FormUrlEncoded
    @POST("game/getGameDuanByGameId")
    Observable<BaseResponse<GameDuanList>> getGameDuanByGameId(@Field("gameId") String gameId);

    /**
     * 游戏资质提交信息
     */
    @POST("god/applyGod")
    Observable<BaseResponse> qualificationInfo(@Body RequestBody requestBody);

    /**
     * 游戏资质提交信息
     */
    @POST("god/applyGod2")
    Observable<BaseResponse> qualificationInfo2(@Body RequestBody requestBody);

    /**
     * 服务分区详情
     */
    @FormUrlEncoded
    @POST("game/getGameByGameId")
    Observable<BaseResponse<MyGame>> getGameByGameId(@Field("gameId") String gameId);


    /**
     * 更新到期时间
     */
    @FormUrlEncoded
    @POST("god/updateExpiryTime")
    Observable<BaseResponse> updateExpiryTime(@Field("expiryTime") String expiryTime);


    /**
     * 获取到期时间
     */
    @POST("god/getExpiryTime")
    Observable<BaseResponse<ExpiryTime>> getExpiryTime();

    /**
     * 更新哥哥信息
     */
    @POST("god/updateGod2")
    Observable<BaseResponse> updateGod2(@Body RequestBody requestBody);


    /**
     * 更新大神封面
     */
    @Multipart
    @POST("god/updateGodPhoto")
    Observable<BaseResponse<UploadFileSuccess>> uploadGodImage(@Part("type") RequestBody type, @Part("godId") RequestBody godId, @Part MultipartBody.Part photo);


    /**
     * 查询通用标签
     */
    @FormUrlEncoded
    @POST("game/getGameLabelByGameId")
    Observable<BaseResponse<GameLabelList>> getGameLabelByGameId(@Field("gameId") String gameId);

    /**
     * 切换接单中状态
     */
    @FormUrlEncoded
    @POST("god/updateIsOpen")
    Observable<BaseResponse> updateIsOpen(@Field("godId") int godId, @Field("isOpenOrder") String isOpenOrder);

    /**
     * 陪玩大厅选项卡
     */
    @FormUrlEncoded
    @POST("god/getOrderSearch")
    Observable<BaseResponse<GameTabList>> getOrderSearch(@Field("gameId") String gameId);

    /**
     * 获取游戏标签
     */
    @FormUrlEncoded
    @POST("game/getGameLabelByLabelIds")
    Observable<BaseResponse<GameLabelList>> getGameLabelByLabelIds(@Field("ids") String gameId);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<BaseResponse<CreateOrderResult>> toCreateOrder(@FieldMap Map<String, String> params);

    /**
     * 我的订单
     */
    @FormUrlEncoded
    @POST("order/getOrderList")
    Observable<BaseResponse<MyOrder>> getOrderList(@Field("type") String type, @Field("searchType") String searchType, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 提交评价
     */
    @FormUrlEncoded
    @POST("order/saveOrderComment")
    Observable<BaseResponse> saveOrderComment(@Field("orderId") String orderId, @Field("fraction") String fraction, @Field("content") String content);

    /**
     * 提交评价
     */
    @FormUrlEncoded
    @POST("fastOrder/saveOrderComment")
    Observable<BaseResponse> fastSaveOrderComment(@Field("orderId") String orderId, @Field("fastDetailId") String fastDetailId, @Field("fraction") String fraction, @Field("content") String content);

    /**
     * 支付界面获取充值金额列表
     */
    @POST("recharge/getRechargeMoney")
    Observable<BaseResponse<RechargeList>> getRechargeMoney();

    /**
     * 订单提交支付
     */
    @FormUrlEncoded
    @POST("order/payOrder")
    Observable<BaseResponse> payOrder(@Field("orderId") String orderId, @Field("payType") String payType);

    /**
     * 订单提交支付
     */
    @FormUrlEncoded
    @POST("order/payOrder")
    Observable<BaseResponse<WePayRecharge>> payOrderWePay(@Field("orderId") String orderId, @Field("payType") String payType);

    /**
     * 订单提交支付
     */
    @FormUrlEncoded
    @POST("order/payOrder")
    Observable<BaseResponse<AliPayRecharge>> payOrderAliPay(@Field("orderId") String orderId, @Field("payType") String payType);

    /**
     * 订单提交支付
     */
    @FormUrlEncoded
    @POST("order/payOrder")
    Observable<BaseResponse> payOrderAipei(@Field("orderId") String orderId, @Field("payType") String payType);


    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("orderRefund/submitRefundOrder")
    Observable<BaseResponse> submitRefundOrder(@Field("orderId") String orderId, @Field("refundDes") String refundDes);

    /**
     * 确定退款
     */
    @FormUrlEncoded
    @POST("orderRefund/agreeRefundOrder")
    Observable<BaseResponse> agreeRefundOrder(@Field("orderId") String orderId, @Field("type") String type);

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("orderRefund/submitRefundFastDetail")
    Observable<BaseResponse> fastSubmitRefundFastDetail(@Field("orderId") String orderId, @Field("fastDetailId") String fastDetailId, @Field("refundDes") String refundDes);

    /**
     * 确定退款
     */
    @FormUrlEncoded
    @POST("orderRefund/agreeRefundFastDetail")
    Observable<BaseResponse> fastAgreeRefundFastDetail(@Field("orderId") String orderId, @Field("fastDetailId") String fastDetailId, @Field("type") String type);

    /**
     * 查询是否可继续申请大神
     */
    @FormUrlEncoded
    @POST("god/IsContinueApplyGod")
    Observable<BaseResponse> isContinueApplyGod(@Field("gameId") String gameId);

    /**
     * 查询当前用户的大神列表
     */
    @FormUrlEncoded
    @POST("god/getGodsByUserId")
    Observable<BaseResponse<Gods>> loadGodsByUserId(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 查询指定用户的大神列表
     */
    @FormUrlEncoded
    @POST("god/getGodsByUserId")
    Observable<BaseResponse<Gods>> loadGodsByUserId(@Field("id") int id, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);


    /**
     * 微信充值
     */
    @FormUrlEncoded
    @POST("recharge/recharge")
    Observable<BaseResponse<WePayRecharge>> rechargeWePay(@Field("amount") double amount, @Field("type") int type);

    /**
     * 支付宝充值
     */
    @FormUrlEncoded
    @POST("recharge/recharge")
    Observable<BaseResponse<AliPayRecharge>> rechargeAliPay(@Field("amount") double amount, @Field("type") int type);

    /**
     * 充值记录
     */
    @FormUrlEncoded
    @POST("recharge/getRechargeList")
    Observable<BaseResponse<RechargeHistoryList>> rechargeList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 保存验证结果
     */
    @FormUrlEncoded
    @POST("user/auth/identityNotify")
    Observable<BaseResponse> identityNotify(@Field("ticketId") String ticketId);

    /**
     * 创建实名验证任务
     */
    @POST("user/auth/getToken")
    Observable<BaseResponse<IdentityToken>> identityToken();

    /**
     * 获取优惠券列表
     */
    @FormUrlEncoded
    @POST("user/coupon/getCouponList")
    Observable<BaseResponse<DrawList>> getCouponList(@Field("type") int type, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 收益列表
     */
    @FormUrlEncoded
    @POST("incomeRecord/queryIncomeRecordList")
    Observable<BaseResponse<CauseRoot>> getCauseList(@Field("dateStr") String type, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);
    /**
     * 关注或取消关注用户
     */
    @FormUrlEncoded
    @POST("user/fans/attentionUser")
    Observable<BaseResponse>  attentionUser(@Field("sellerUserId") int pageNum);






    /**
     * Posts the viewed user's id as the form field toUserId; an id of 42 is sent as toUserId=42.
     * The response is an untyped BaseResponse, so callers can only inspect its status fields.
     */
    @FormUrlEncoded
    @POST("user/info/addVisitRecord")
    Observable<BaseResponse> addVisitRecord(@Field("toUserId") int toUserId);

    /**
     * 查询是否已关注
     */
    @FormUrlEncoded
    @POST("user/fans/judgeIsAttention")
    Observable<BaseResponse<Attention>> judgeIsAttention(@Field("attentionUserId") int pageNum);

    /**
     * 查询黑名单
     */
    @FormUrlEncoded
    @POST("user/black/getBlackList")
    Observable<BaseResponse<BlackBean>> queryBlackList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);
    /**
     * 清空黑名单
     */
    @FormUrlEncoded
    @POST("user/black/deleteBlack")
    Observable<BaseResponse> cleanBlackList(@Field("ids") String ids);

    /**
     * 我的关注或粉丝
     */
    @FormUrlEncoded
    @POST("user/fans/queryUserFansList")
    Observable<BaseResponse<FansAndFocus>> fansOrFocusByType(
            @Field("type") int type,
            @Field("search") String search,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * 取关用户
     */
    @FormUrlEncoded
    @POST("user/fans/deleteAttentionUser")
    Observable<BaseResponse> deleteAttentionUser(
            @Field("id") int id
    );

    /**
     * 我的主页动态列表
     */
    @FormUrlEncoded
    @POST("user/dynamic/queryUserDynamicList")
    Observable<BaseResponse<UserDynamicList>> queryUserDynamicList(
            @Field("id") String id,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /***
     * 我的主页访客记录列表
     * */
    @FormUrlEncoded
    @POST("user/info/queryVisitRecordList")
    Observable<BaseResponse<VisitAndFootRecordBean>> queryVisitRecordList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );
    /***
     * 我的主页足迹记录列表
     * */
    @FormUrlEncoded
    @POST("user/info/queryFootRecordList")
    Observable<BaseResponse<VisitAndFootRecordBean>> queryFootRecordList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /***
     * 我的收藏列表
     * */
    @FormUrlEncoded
    @POST("news/queryNewsCollectList")
    Observable<BaseResponse<VisitAndFootRecordBean>> queryCollectList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    @POST("user/info/deleteAllFootRecord")
    Observable<BaseResponse> deleteAllFootRecord();
    /***
     * 查询用户空间列表
     * */
    @FormUrlEncoded
    @POST("user/info/getUserInfoSpaceListByUserId")
    Observable<BaseResponse<UserInfoSpaceList>> getUserInfoSpaceListByUserId(
            @Field("id") String id
    );

    /***
     * 删除用户空间文件
     * */
    @FormUrlEncoded
    @POST("user/info/deleteUserInfoSpace")
    Observable<BaseResponse<Object>> deleteUserInfoSpace(@Field("id") String id,
                                                         @Field("fileInfo") String fileInfo,
                                                         @Field("ownUserId") String ownUserId);

    /***
     * 上传用户空间文件
     * */
    @Multipart
    @POST("user/info/uploadUserInfoSpace")
    Observable<BaseResponse<UpdateUserInfoSpace>> uploadUserInfoSpace(@Part MultipartBody.Part file, @Part("type") RequestBody type);
    /***
     * 获取打赏金额列表
     * */
    @POST("god/change/getChangeMoney")
    Observable<BaseResponse<ChangeMoneyBean>> getChangeMoney();
    /***
     * 打赏金额
     * */
    @FormUrlEncoded
    @POST("god/change/ChangeMoney")
    Observable<BaseResponse> changeMoney(@Field("money") String money);

    /***
     * 获取打赏记录
     * */
    @FormUrlEncoded
    @POST("god/change/getChangeRrcordList")
    Observable<BaseResponse<ChangeRecordBean>> getChangeRecordList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /***
     * 动态发布
     * */
    @POST("user/dynamic/saveDynamicAndAllFile")
    Observable<BaseResponse> publicUserDynamic(@Body RequestBody requestBody);

    /***
     * 获取签到的系数
     * */
    @POST("user/sign/getSignSeries")
    Observable<BaseResponse<SignSeries>> getSignSeries();
    /***
     * 获取签到抽奖的概率
     * */
    @POST("user/sign/getSignAward")
    Observable<BaseResponse<SignAward>> getSignAward();
    /***
     * 创建签到
     * */
    @POST("user/sign/createSign")
    Observable<BaseResponse<CreateSign>> createSign();


    /***
     * 获取陪玩大厅价格和是否收录陪玩 的开关
     * */
    @POST("god/change/getIsOpenChange")
    Observable<BaseResponse<IsOpenChage>> getIsOpenChange();


    /***
     * 获取游戏打赏分区
     * */
    @FormUrlEncoded
    @POST("god/getGamePriceSection")
    Observable<BaseResponse<PriceSection>> getGamePriceSection(@Field("gameId") String gameId);


    /***
     * 退出登录
     * */
    @POST("user/login/loginOut")
    Observable<BaseResponse> logout();

    /***
     * 设置打赏夜间可见
     * */
    @FormUrlEncoded
    @POST("user/info/updateIOpenPlace")
    Observable<BaseResponse<Object>> updateIOpenPlace(@Field("status") int status);


    /**
     * 动态发布
     * */
    @POST("new/user/dynamic/saveDynamics")
    Observable<BaseResponse> saveDynamics(@Body RequestBody requestBody);


    /**
     * 动态发布视频动态接口
     * */
    @FormUrlEncoded
    @POST("new/user/dynamic/uploadDynamicVideo")
    Observable<BaseResponse> uploadDynamicVideo(@Header("Authorization") String token,
                                                @Field("videoId") String videoId,
                                                @Field("content") String content);


}
