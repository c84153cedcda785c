/*
 * Model for RefundOrderContract offering two refund submissions through UserService.
 * fastSubmitRefundFastDetail sends order number, reason and remark, and submitRefundOrder sends
 * order number and reason. Both return an untyped BaseResponse Observable unchanged.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.RefundOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class RefundOrderModel extends BaseModel implements RefundOrderContract.Model {

    @Inject
    public RefundOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fires on ON_PAUSE of an observed lifecycle and only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse> fastSubmitRefundFastDetail(String orderNo, String reason, String remark) {
        // All three strings go to the service as given, with no filtering of empty or null values
        // here.
        return mRepositoryManager.obtainRetrofitService(UserService.class).fastSubmitRefundFastDetail(orderNo, reason, remark);

    }

    @Override
    public Observable<BaseResponse> submitRefundOrder(String orderNo, String reason) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitRefundOrder(orderNo, reason);

    }
}
