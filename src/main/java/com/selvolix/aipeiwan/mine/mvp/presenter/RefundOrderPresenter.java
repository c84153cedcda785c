/*
 * Sends a refund request for a whole order, or, given a fastDetailId, for one part of a quick
 * order, and tells the view whether the server accepted it. Both public methods hand their request
 * to submit, so they share one threading, lifecycle and reply path.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.RefundOrderContract;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 申请退款: submits the refund request of an order, or of one companion's part of a quick order.
 */
@ActivityScope
public class RefundOrderPresenter extends BasePresenter<RefundOrderContract.Model, RefundOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public RefundOrderPresenter(RefundOrderContract.Model model, RefundOrderContract.View rootView) {
        super(model, rootView);
    }

    public void submitRefundOrder(String orderId, String refundDes) {
        submit(mModel.submitRefundOrder(orderId, refundDes));
    }

    public void fastSubmitRefundFastDetail(String orderId, String fastDetailId, String refundDes) {
        submit(mModel.fastSubmitRefundFastDetail(orderId, fastDetailId, refundDes));
    }

    /**
     * Subscribes on io, answers on the main thread and is bound to the activity's lifecycle. A
     * refused request passes the server's message to onRefundOrderFailed. Thrown errors go only to
     * the injected RxErrorHandler and produce no view callback.
     */
    private void submit(Observable<BaseResponse> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onRefundOrderSuccess();
                        } else {
                            mRootView.onRefundOrderFailed(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown.
        this.mErrorHandler = null;
    }
}
