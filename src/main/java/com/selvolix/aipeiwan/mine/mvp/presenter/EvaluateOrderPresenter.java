/*
 * Submits order reviews. Both public methods send an order id, grade and content through the model
 * on an IO thread, then report on the main thread, bound to the view's lifecycle. They share the
 * same success and failure callbacks, so the view cannot tell from the callback which request
 * finished. Stream errors go to the injected RxErrorHandler, and onDestroy clears that handler.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.EvaluateOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EvaluateOrderPresenter extends BasePresenter<EvaluateOrderContract.Model, EvaluateOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public EvaluateOrderPresenter(EvaluateOrderContract.Model model, EvaluateOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Differs from evaluateOrder only in also sending ids and in calling the model's
     * evaluateFastDetail.
     */
    public void evaluateFastDetail(final String orderId, String grade, String content, String ids) {
        mModel.evaluateFastDetail(orderId, grade, content, ids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse s) {
                        // Only the success flag is used. Any payload data is ignored.
                        if (s.isSuccess()) {
                            mRootView.onEvaluateOrderSuccess();
                        } else {
                            mRootView.onEvaluateOrderFailed(s.getMessage());
                        }
                    }
                });
    }

    public void evaluateOrder(String orderId, String grade, String content) {
        mModel.evaluateOrder(orderId, grade, content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse s) {
                        if (s.isSuccess()) {
                            mRootView.onEvaluateOrderSuccess();
                        } else {
                            mRootView.onEvaluateOrderFailed(s.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler after the base teardown. Request methods started after this would
        // pass null to their subscribers.
        this.mErrorHandler = null;
    }
}
