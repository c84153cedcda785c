/*
 * Sends password requests from the settings screen: setting a first password, changing it with old
 * and new values, and requesting a mobile verification code. Each call subscribes the model's
 * observable on io, delivers on the main thread and ends with the view's lifecycle. The two
 * password calls send a non-success server reply to the view's failed callback with its message.
 * Transport errors from all three go to mErrorHandler.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.SettingPasswordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SettingPasswordPresenter extends BasePresenter<SettingPasswordContract.Model,
        SettingPasswordContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SettingPasswordPresenter(SettingPasswordContract.Model model, SettingPasswordContract.View rootView) {
        super(model, rootView);
    }

    public void settingPassword(String password) {
        mModel.settingPassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The result depends on the server's success flag and not on whether the
                        // request itself completed.
                        if (baseResponse.isSuccess()) {
                            mRootView.onSettingPasswordSuccess();
                        } else {
                            mRootView.onSettingPasswordFailed(baseResponse.getMessage());
                        }
                    }
                });
    }

    public void updatePassword(String oldPassword, String newPassword, String sureNewPassword) {
        // newPassword and sureNewPassword are not compared here. All three strings go to the model
        // exactly as given.
        mModel.updatePassword(oldPassword, newPassword, sureNewPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.onUpdatePasswordSuccess();
                        } else {
                            mRootView.onUpdatePasswordFailed(baseResponse.getMessage());
                        }
                    }
                });
    }

    public void sendMobileCode(String mobile, String node) {
        // The first subscribeOn is closest to the source, so the request subscribes on io. The
        // later subscribeOn(mainThread) only affects the doOnSubscribe above it, so showLoading
        // runs on the main thread.
        mModel.sendMobileCode(mobile, node).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Unlike the password calls, success and failure both go to one callback,
                        // as a flag together with the server message.
                        mRootView.onSendCodeComplete(baseResponse.isSuccess(),baseResponse.getMessage());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
