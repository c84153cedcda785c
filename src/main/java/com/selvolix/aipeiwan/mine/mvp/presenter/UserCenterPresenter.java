/*
 * Serves a profile page whose user id the view supplies. Each public method runs one request
 * through onMain and passes its result to a matching view callback. Follow and unfollow report
 * success with their own callbacks, and addVisitRecord tells the view nothing. judgeIsAttention,
 * getUserInfoSpaceList and queryUserDynamicList also report a thrown error to the view; the other
 * methods leave thrown errors to the injected RxErrorHandler alone.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.contract.UserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Attention;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserDynamicList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserInfoSpaceList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Behind a user's page (another user's, UserCenterActivity, or one's own, SelfUserCenterActivity):
 * account state, profile, photo space, dynamics, follow state and the visit record.
 */
@ActivityScope
public class UserCenterPresenter extends BasePresenter<UserCenterContract.Model, UserCenterContract.View> {
    /**
     * Filled by field injection after construction, so it is null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public UserCenterPresenter(UserCenterContract.Model model, UserCenterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Applies the shared chain: subscribe on io, deliver on the main thread, and stop with the
     * activity's lifecycle, so no callback reaches a destroyed view. Every request in this class
     * goes through it.
     */
    private <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * 检查账号状态: the view gets the result code ("3" banned, "4"/"5" blocked).
     */
    public void checkAccount(String id) {
        onMain(mModel.checkAccount(id))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The code is passed on whether or not the request counted as successful,
                        // and the view alone interprets it. For example, a banned account arrives
                        // as "3" and is not treated as a failure here.
                        mRootView.onCheckAccountSuccess(response.getSuccess());
                    }
                });
    }

    public void queryUserInfo(int userId) {
        onMain(mModel.queryUserInfo(userId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        // Unlike the mine tab, nothing is cached and the data is not checked for
                        // null, so a successful reply with no body calls onUserInfoComplete with
                        // null.
                        if (response.isSuccess()) {
                            mRootView.onUserInfoComplete(response.getData());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 查询当前用户是否关注了该人
     */
    public void judgeIsAttention(int userId) {
        onMain(mModel.judgeIsAttention(userId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Attention>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Attention> response) {
                        // A follow state needs a body, so a success without one is handled as a
                        // failure.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.onAttentionSuccess(response.getData());
                        } else {
                            mRootView.onAttentionFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the global handler report the error first. The extra
                        // call then gives the view a failure with the exception's message, which
                        // may be null.
                        super.onError(t);
                        mRootView.onAttentionFailed(t.getMessage());
                    }
                });
    }

    /**
     * 增加访问记录; the view is not told.
     */
    public void addVisitRecord(int userId) {
        onMain(mModel.addVisitRecord(userId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // The reply is ignored, and a failed record only reaches the global handler.
                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
    }

    public void getUserInfoSpaceList(String userId) {
        onMain(mModel.queryUserInfoSpaceList(userId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoSpaceList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoSpaceList> response) {
                        // The list inside the body must also be present, so the success callback
                        // can rely on userInfoSpaceList being non-null.
                        if (response.isSuccess() && response.getData() != null
                                && response.getData().userInfoSpaceList != null) {
                            mRootView.onQueryUserSpaceSueecss(response.getData());
                        } else {
                            mRootView.onQueryUserSpaceFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onQueryUserSpaceFail(t.getMessage());
                    }
                });
    }

    /**
     * 取消关注
     */
    public void deleteAttentionUser(int userId) {
        onMain(mModel.deleteAttentionUser(userId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onDeleteAttentionUserSuccess();
                        } else {
                            // On refusal only a message is shown, and the view's follow state
                            // stays as it was.
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 关注
     */
    public void attentionUser(int userId) {
        onMain(mModel.attentionUser(userId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onAttentionUserSuccess();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The user's latest dynamics (the model asks for the first four).
     */
    public void queryUserDynamicList(String userId) {
        onMain(mModel.queryUserDynamicList(userId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserDynamicList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserDynamicList> response) {
                        if (response.isSuccess()) {
                            // Success passes the body without a null check, so the view must cope
                            // with a null UserDynamicList or a null result inside it.
                            mRootView.onQueryUserDynamicListComplete(response.getData());
                        } else {
                            mRootView.onQueryUserDynamicListFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onQueryUserDynamicListFailed(t.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown, so the destroyed presenter no longer refers to it.
        this.mErrorHandler = null;
    }
}
