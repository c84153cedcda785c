/*
 * Loads the signed-in user's profile and gods and drives the identity check. Each request is its
 * own Rx chain that subscribes on io, delivers on the main thread and ends with the view's
 * lifecycle. queryUserInfo also writes the profile to SPUtils storage. identity fetches the
 * verification parameters for the view, and identityNotify sends a ticket id back once the view
 * has one. Server refusals reach the view through its own callbacks or showMessage, while thrown
 * errors go to the injected RxErrorHandler.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.Gods;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.contract.MineContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IdentityToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 我的: the signed-in user's profile, their gods (skills) and identity verification. Every request
 * runs on io, answers on the main thread and is bound to the fragment's lifecycle.
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is null during construction and
     * only the request methods may use it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /** The user's gods are shown on one page. */
    private int pageNum = 1, pageSize = 20;

    /**
     * Dagger calls this with the model and view of the fragment's component, and the base class
     * keeps them as mModel and mRootView.
     */
    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the profile is cached like the login does (user_type and the whole UserInfo as
     * JSON in user_info) before the view shows it.
     */
    public void queryUserInfo() {
        // The whole BaseResponse reaches onNext unmapped, so the server's message is still there
        // to show on failure.
        mModel.queryUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        // A success needs both the flag and a non-null body. If either is missing,
                        // the server's message is shown and nothing is cached.
                        if (response.isSuccess() && response.getData() != null) {
                            UserInfo info = response.getData();
                            // These values are written before the view is called, so anything the
                            // view reads from storage in onUserInfoComplete already sees the new
                            // profile.
                            SPUtils.getInstance().put("user_type", info.getUser().getUserType());
                            SPUtils.getInstance().put("user_info", GsonUtils.getGson().toJson(info));
                            mRootView.onUserInfoComplete(info);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The signed-in user's gods. The service overload the model uses sends its two numbers as
     * pageNum and pageSize and answers for the token's user, so the page and its size are passed.
     */
    public void loadGodsByUserId() {
        // Nothing in this class writes pageNum or pageSize, so this always asks for page 1 with 20
        // rows.
        mModel.loadGodsByUserId(pageNum, pageSize)
                .map(response -> {
                    Gods gods = response.getData();
                    if (response.isSuccess() && gods != null && gods.getGods() != null && gods.getGods().getGods() != null) {
                        return gods.getGods().getGods();
                    }
                    return new ArrayList<God>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<God>>(mErrorHandler) {
                    @Override
                    public void onNext(List<God> gods) {
                        mRootView.onLoadGodsByUserId(gods);
                    }
                });
    }

    /**
     * 获取实名认证参数; as IdentityPresenter.identity.
     */
    public void identity() {
        // The returned IdentityToken goes to the view whole. A failure, or a success without data,
        // shows a fixed message rather than the server's.
        mModel.identityToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IdentityToken>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IdentityToken> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.onIdentitySuccess(response.getData());
                        } else {
                            mRootView.onIdentityFailed("认证失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * 实名认证回调; as IdentityPresenter.identityNotify.
     */
    public void identityNotify(String ticketId) {
        mModel.identityNotify(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only the flag is checked, since this response has no typed body. A
                        // refusal reuses onIdentityFailed with the server's message, so the view
                        // has one failure path for both steps.
                        if (response.isSuccess()) {
                            mRootView.onIdentityNotifySuccess();
                        } else {
                            mRootView.onIdentityFailed(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the destroyed presenter no longer holds the handler.
        this.mErrorHandler = null;
    }
}
