/*
 * Network layer for the order list and the actions a buyer or seller can take on an order. These
 * cover paging, payment, confirming, ending, refunds and ratings, with separate "fast" endpoints
 * for part of the flow. Every method fetches UserService from the repository manager inherited
 * from BaseModel and returns that service's Observable unchanged. Order state checks, threading
 * and error handling all sit with the caller and the server.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.MyOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.MyOrder;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 我的订单 Model 层实现
 */
@FragmentScope
public class MyOrderModel extends BaseModel implements MyOrderContract.Model {

    @Inject
    public MyOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<MyOrder>> getOrderList(String orderStatus, String queryType, int currPage, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getOrderList(orderStatus, queryType, currPage, pageSize);
    }

    @Override
    public Observable<BaseResponse> payOrder(String payAmount, String payType) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).payOrder(payAmount, payType);
    }

    @Override
    public Observable<BaseResponse> sellerRefuseOrder(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sellerRefuseOrder(orderNo);
    }

    @Override
    public Observable<BaseResponse> sellerConfirmOrder(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sellerConfirmOrder(orderNo);
    }

    @Override
    public Observable<BaseResponse> buyerConfirmOrder(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).buyerConfirmOrder(orderNo);
    }

    @Override
    public Observable<BaseResponse> buyerEndOrder(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).buyerEndOrder(orderNo);
    }

    @Override
    public Observable<BaseResponse> buyerEndOrder2(String orderNo, String refundReason) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).buyerEndOrder2(orderNo, refundReason);
    }


    @Override
    public Observable<BaseResponse> submitRefundOrder(String orderNo, String refundReason) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitRefundOrder(orderNo, refundReason);
    }

    @Override
    public Observable<BaseResponse> saveOrderComment(String orderNo, String userComment, String userScore) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).saveOrderComment(orderNo, userComment, userScore);
    }

    @Override
    public Observable<BaseResponse> agreeRefundOrder(String orderNo, String refundReason) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).agreeRefundOrder(orderNo, refundReason);
    }

    @Override
    public Observable<BaseResponse> fastBuyerConfirmOrder(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).fastBuyerConfirmOrder(orderNo);
    }

    @Override
    public Observable<BaseResponse> fastBuyerEndOrder(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).fastBuyerEndOrder(orderNo);
    }

    @Override
    public Observable<BaseResponse> fastSaveOrderComment(String orderNo, String userScore, String userComment, String userCommentLabel) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).fastSaveOrderComment(orderNo, userScore, userComment, userCommentLabel);
    }

    @Override
    public Observable<BaseResponse> fastSubmitRefundFastDetail(String orderNo, String buyerUserId, String refundReason) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).fastSubmitRefundFastDetail(orderNo, buyerUserId, refundReason);
    }

    @Override
    public Observable<BaseResponse> fastAgreeRefundFastDetail(String orderNo, String sellerUserId, String refundSellerReason) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).fastAgreeRefundFastDetail(orderNo, sellerUserId, refundSellerReason);
    }

    /**
     * Only writes a debug log when an observing lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        Timber.d("Release Resource");
    }
}
