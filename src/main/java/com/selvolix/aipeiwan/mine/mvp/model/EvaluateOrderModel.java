/*
 * Data layer for rating an order. Each method fetches the UserService Retrofit interface from the
 * repository manager inherited from BaseModel and returns that service's Observable unchanged.
 * Subscription, threading and error handling are left to the caller.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.EvaluateOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 评价订单 Model 层实现
 */
@ActivityScope
public class EvaluateOrderModel extends BaseModel implements EvaluateOrderContract.Model {

    @Inject
    public EvaluateOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Rating with a comment label, forwarding all four strings to fastSaveOrderComment in the
     * order received.
     */
    @Override
    public Observable<BaseResponse> evaluateFastDetail(String orderNo, String userScore, String userComment, String userCommentLabel) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).fastSaveOrderComment(orderNo, userScore, userComment, userCommentLabel);
    }

    /**
     * Rating without a label, forwarding the three strings to saveOrderComment in the order
     * received.
     */
    @Override
    public Observable<BaseResponse> evaluateOrder(String orderNo, String userScore, String userComment) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).saveOrderComment(orderNo, userScore, userComment);
    }

    /**
     * Fires only if this model is registered as a lifecycle observer, and then just writes a debug
     * log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        Timber.d("Release Resource");
    }
}
