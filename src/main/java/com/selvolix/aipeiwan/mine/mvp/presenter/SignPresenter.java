/*
 * Presenter for a sign screen that fetches award data and the sign series and creates a new sign
 * through the injected model, handing each result to the view. Each of the three calls takes the
 * same path: the model's observable runs on the io scheduler and results return on the Android
 * main thread. The stream is tied to the view's lifecycle, and an ErrorHandleSubscriber routes
 * stream errors to the injected RxErrorHandler. A response whose isSuccess() is false is not a
 * stream error; its message goes to the view's onLoadFailed instead.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.SignContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.CreateSign;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SignAward;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SignSeries;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SignPresenter extends BasePresenter<SignContract.Model, SignContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor;
     * each request method reads it when it builds its subscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SignPresenter(SignContract.Model model, SignContract.View rootView) {
        super(model, rootView);
    }

    public void getSignAward() {
        // bindToLifecycle ends the stream when the view's lifecycle ends, so onNext is not
        // delivered to a view that has gone away.
        mModel.getSignAward().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<SignAward>>
                (mErrorHandler) {
            @Override
            public void onNext(BaseResponse<SignAward> entityBaseResponse) {
                // One successful response drives two view callbacks in a fixed order: the award
                // list first, then the single award.
                if (entityBaseResponse.isSuccess()) {
                    SignAward signAward = entityBaseResponse.getData();
                    mRootView.onGetSignAwardsSuccess(signAward.getSignAwards());
                    mRootView.onGetSignAwardSuccess(signAward.getSignAward());
                } else {
                    mRootView.onLoadFailed(entityBaseResponse.getMessage());
                }
            }
        });
    }

    public void getSignSeries() {
        mModel.getSignSeries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<SignSeries>>
                (mErrorHandler) {
            @Override
            public void onNext(BaseResponse<SignSeries> entityBaseResponse) {
                if (entityBaseResponse.isSuccess()) {
                    mRootView.onGetSignSeriesSuccess(entityBaseResponse.getData());
                } else {
                    mRootView.onLoadFailed(entityBaseResponse.getMessage());
                }
            }
        });
    }

    public void createSign() {
        mModel.createSign().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CreateSign>>
                (mErrorHandler) {
            @Override
            public void onNext(BaseResponse<CreateSign> entityBaseResponse) {
                if (entityBaseResponse.isSuccess()) {
                    mRootView.onCreateSignSuccess(entityBaseResponse.getData());
                } else {
                    mRootView.onLoadFailed(entityBaseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter drops its reference to the handler once
        // it is destroyed.
        this.mErrorHandler = null;
    }
}
