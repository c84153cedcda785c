/*
 * Sends one edited profile field as a key and value pair and reports the outcome to the view. The
 * request runs on the io scheduler, the result arrives on the main thread bound to the view's
 * lifecycle, and stream errors go to mErrorHandler rather than to either view callback.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.CommitUserInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommitUserInfoPresenter extends BasePresenter<CommitUserInfoContract.Model, CommitUserInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CommitUserInfoPresenter(CommitUserInfoContract.Model model, CommitUserInfoContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 编辑个人资料
     *
     * @param key   :参数Key
     * @param value : 参数 value
     */
    public void updateUserBasicInfo(String key, String value) {
        mModel.updateUserBasicInfo(key, value).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the whole response goes to the view; otherwise only its
                        // message.
                        if (response.isSuccess()) {
                            mRootView.onUpdateUserBasicInfoSuccess(response);
                        } else {
                            mRootView.onUpdateUserBasicInfoFailed(response.getMessage());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base teardown.
        this.mErrorHandler = null;
    }
}
