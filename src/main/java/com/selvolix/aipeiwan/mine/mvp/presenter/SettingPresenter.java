/*
 * Runs a single request whose response is checked twice: once in map, where storage changes, and
 * once in onNext, where the view is told. A thrown error skips both checks, leaves storage
 * untouched and goes only to the injected RxErrorHandler.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.SettingContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 设置: logout. As EditUserInfoPresenter.logout, the stored session is wiped only when the server
 * confirms, before the view hears of it.
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    public void logout() {
        mModel.logout()
                .map(response -> {
                    if (response.isSuccess()) {
                        SPUtils.getInstance().put("userId", "");
                        SPUtils.getInstance().put("token", "");
                        SPUtils.getInstance().put("user_info", "{}");
                        // clear() removes every key of the default SPUtils store, including the
                        // three just written, so no stored session value remains.
                        SPUtils.getInstance().clear();
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // This is the same flag map checked, so onLogoutComplete is only called
                        // after storage was cleared.
                        if (response.isSuccess()) {
                            mRootView.onLogoutComplete();
                        } else {
                            mRootView.onLogoutFailed(response.getMessage());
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
