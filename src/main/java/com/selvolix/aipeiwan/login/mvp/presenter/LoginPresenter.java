/*
 * Drives the login screen. Each request method calls the model, runs the request on an IO thread,
 * delivers results on the Android main thread, ties the subscription to the view's lifecycle and
 * sends stream errors through the injected RxErrorHandler. Successful responses go to view
 * callbacks. Unsuccessful ones pass the server message to onLoginFailed, except in sendMobileCode,
 * which reports both the flag and the message to onSendCodeComplete. Both login flows save userId
 * and token in the default SPUtils store, and queryUserInfo saves user_type and the whole profile
 * as JSON under user_info.
 */
package com.selvolix.aipeiwan.login.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.login.mvp.contract.LoginContract;
import com.selvolix.aipeiwan.login.mvp.model.entity.EasyUser;
import com.selvolix.aipeiwan.login.mvp.model.entity.FindUserExists;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Field-injected after construction (see LoginPresenter_Factory), so it is not yet set inside
     * the constructor. ErrorHandleSubscriber uses it for errors the stream emits.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * The model and view arrive through constructor injection and are kept by BasePresenter as
     * mModel and mRootView.
     */
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }


    /**
     * On success, stores the user type under user_type and the whole UserInfo as JSON under
     * user_info, then calls onQueryUserComplete. On failure, user_info is reset to "{}" so an
     * earlier profile does not linger.
     */
    public void queryUserInfo(String uid) {

        mModel.getUserBasicInfo(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> baseUser) {
                        if (baseUser.isSuccess()) {

                            UserInfo user = baseUser.getData();


                            Gson gson = GsonUtils.getGson();

                            User user1 = user.getUser();


                            // Both values are written before the view is notified, so
                            // onQueryUserComplete can already read them.
                            SPUtils.getInstance().put("user_type", user1.getUserType());


                            SPUtils.getInstance().put("user_info", gson.toJson(user));
                            mRootView.onQueryUserComplete();

                        } else {

                            SPUtils.getInstance().put("user_info", "{}");
                            // 显示提示信息,也可以使用 Toast,需要自行处理
                            mRootView.onLoginFailed(baseUser.getMessage());
                        }
                    }
                });
    }

    /**
     * Reports whether phone is registered by passing FindUserExists.isExist() to isUserExists. No
     * loading indicator is shown for this check.
     */
    public void ifExistWithPhone(String phone) {
        mModel.ifExistWithPhone(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FindUserExists>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<FindUserExists> baseUser) {
                        if (baseUser.isSuccess()) {

                            FindUserExists result = baseUser.getData();
                            mRootView.isUserExists(result.isExist());
                        } else {
                            // 显示提示信息,也可以使用 Toast,需要自行处理
                            mRootView.onLoginFailed(baseUser.getMessage());
                        }
                    }
                });
    }

    /**
     * The anonymous subscriber captures phone and psd, so a successful registration can pass them
     * straight to toLogin.
     */
    public void register(final String phone, final String psd) {
        mModel.register(phone, psd).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseUser) {
                        if (baseUser.isSuccess()) {
                            //注册成功以后登录一下
                            mRootView.toLogin(phone, psd);

                        } else {
                            // 显示提示信息,也可以使用 Toast,需要自行处理
                            mRootView.onLoginFailed(baseUser.getMessage());
                        }
                    }
                });
    }

    public void loginByCode(String phone, String psd) {

        // map runs on the IO thread because the first subscribeOn(io) is nearest the source. The
        // later subscribeOn(main) makes doOnSubscribe, and so showLoading, run on the main thread.
        // doFinally hides the loader after completion, an error or disposal, so the indicator
        // cannot be left showing.
        mModel.loginByCode(phone, psd)
                .map(easyUserBaseResponse -> {
                    if (easyUserBaseResponse.isSuccess()) {
                        EasyUser user = easyUserBaseResponse.getData();
                        SPUtils.getInstance().put("userId", user.getUserId());
                        SPUtils.getInstance().put("token", user.getToken());
                    }

                    // The response passes through unchanged whether it succeeded or not, so onNext
                    // still chooses between onLoginComplete and onLoginFailed.
                    return easyUserBaseResponse;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EasyUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<EasyUser> baseUser) {
                        if (baseUser.isSuccess()) {

                            mRootView.onLoginComplete(baseUser.getData());
                        } else {
                            // 显示提示信息,也可以使用 Toast,需要自行处理
                            mRootView.onLoginFailed(baseUser.getMessage());
                        }
                    }
                });
    }


    /**
     * Same pipeline as loginByCode against the password endpoint. It uses the same userId and
     * token keys, so the latest login by either method overwrites the earlier values.
     */
    public void loginByPassword(String phone, String psd) {

        mModel.loginByPassword(phone, psd)
                .map(easyUserBaseResponse -> {
                    if (easyUserBaseResponse.isSuccess()) {
                        EasyUser user = easyUserBaseResponse.getData();
                        SPUtils.getInstance().put("userId", user.getUserId());
                        SPUtils.getInstance().put("token", user.getToken());
                    }
                    return easyUserBaseResponse;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EasyUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<EasyUser> baseUser) {
                        if (baseUser.isSuccess()) {

                            mRootView.onLoginComplete(baseUser.getData());
                        } else {
                            // 显示提示信息,也可以使用 Toast,需要自行处理
                            mRootView.onLoginFailed(baseUser.getMessage());
                        }
                    }
                });
    }


    /**
     * A failed response does not reach onLoginFailed. Both the flag and the message go to
     * onSendCodeComplete, so the view handles either outcome in one place.
     */
    public void sendMobileCode(String mobile, String templateCode) {
        mModel.sendMobileCode(mobile, templateCode).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseUser) {

                        mRootView.onSendCodeComplete(baseUser.isSuccess(), baseUser.getMessage());

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after BasePresenter's teardown and drops the presenter's reference to the handler
        // once the screen is destroyed.
        this.mErrorHandler = null;
    }
}
