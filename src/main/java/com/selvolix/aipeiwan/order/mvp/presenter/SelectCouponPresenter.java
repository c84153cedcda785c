/*
 * Requests the coupon list from the model on an IO thread and delivers the response on the main
 * thread. It then hands the view either the draw list or the server's message. Stream failures go
 * to the injected RxErrorHandler through ErrorHandleSubscriber, and the subscription is tied to
 * the view's lifecycle.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.order.mvp.contract.SelectCouponContract;
import com.selvolix.aipeiwan.order.mvp.model.entity.DrawList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SelectCouponPresenter extends BasePresenter<SelectCouponContract.Model, SelectCouponContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * With this size a single request asks for up to 99999 entries.
     */
    private int pageSize = 99999;
    /**
     * The page to request next. It starts at 1 and advances only after a successful response: the
     * first call asks for page 1, and after success the next asks for page 2.
     */
    private int pageNum = 1;

    @Inject
    public SelectCouponPresenter(SelectCouponContract.Model model, SelectCouponContract.View rootView) {
        super(model, rootView);
    }
    //加载优惠券列表，类型固定为 1
    public void getCouponList() {
        mModel.getCouponList(1, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定主线程运行
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DrawList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DrawList> data) {
                        if (data.isSuccess()) {
                            pageNum++;
                            mRootView.onGetCouponListSuccess(data.getData().getDraws());
                        } else {
                            mRootView.onGetCouponListFailed(data.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler. getCouponList reads this field when subscribing, so it relies on
        // being called before onDestroy.
        this.mErrorHandler = null;

    }
}
