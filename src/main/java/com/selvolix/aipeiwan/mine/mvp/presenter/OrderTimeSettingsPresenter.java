/*
 * Presenter for the order time settings screen: it reads and updates an expiry time through the
 * model and reports results to the view. Both requests run on the io scheduler, deliver on the
 * Android main thread and are bound to the view's lifecycle. Errors thrown by either stream go to
 * the injected RxErrorHandler. The handler must be injected before either request method is
 * called, since each subscriber is built with it.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.OrderTimeSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ExpiryTime;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderTimeSettingsPresenter extends BasePresenter<OrderTimeSettingsContract.Model, OrderTimeSettingsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public OrderTimeSettingsPresenter(OrderTimeSettingsContract.Model model, OrderTimeSettingsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the view gets back the same string that was sent, not a value read from the
     * response. Otherwise the view gets the response message.
     */
    public void updateExpiryTime(String expiryTime) {
        mModel.updateExpiryTime(expiryTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onSettingExpiryTimeComplete(expiryTime);
                        } else {
                            mRootView.onSettingExpiryTimeError(response.getMessage());
                        }
                    }
                });
    }

    public void getExpiryTime() {
        mModel.getExpiryTime()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber<BaseResponse<ExpiryTime>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<ExpiryTime> response) {
                      // Only a successful response reaches the view, and the payload's getGodInfo
                      // value is passed on as it is.
                      if (response.isSuccess()) {
                         mRootView.onGetExpiryTimeSuccess(response.getData().getGodInfo());
                      }
                  }
              });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference once the base class teardown has run.
        this.mErrorHandler = null;
    }
}
