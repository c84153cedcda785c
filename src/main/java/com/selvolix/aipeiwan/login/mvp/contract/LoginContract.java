/*
 * Defines the two sides of the login screen. The View callbacks report code sending, the login
 * outcome, the user lookup and navigation to register or login. The Model returns Observables of
 * BaseResponse from network calls. Whoever subscribes to a Model call decides which View callback
 * receives its result.
 */
package com.selvolix.aipeiwan.login.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.login.mvp.model.entity.EasyUser;
import com.selvolix.aipeiwan.login.mvp.model.entity.FindUserExists;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IView {
        void onSendCodeComplete(boolean success, String msg);

        /**
         * Receives the EasyUser carried by a login response. Failures arrive through onLoginFailed
         * as a message instead.
         */
        void onLoginComplete(EasyUser easyUser);

        void onLoginFailed(String msg);

        void onQueryUserComplete();

        void isUserExists(boolean isExists);

        //View 跳转到 注册
        void toRegister(String tel, String yanzm);

        //View 跳转到 登录
        void toLogin(String tel, String pass);
    }

    interface Model extends IModel {


        /**
         * Takes only the phone number. The lookup result arrives as a FindUserExists wrapped
         * inside BaseResponse.
         */
        Observable<BaseResponse<FindUserExists>> ifExistWithPhone(String tel);

        // 注册
        Observable<BaseResponse> register(String phone, String yanzm);

        // 验证码登录
        Observable<BaseResponse<EasyUser>> loginByCode(String tel, String code);

        // 密码登录
        Observable<BaseResponse<EasyUser>> loginByPassword(String tel, String pass);

        // 验证码发送
        Observable<BaseResponse> sendMobileCode(String tel, String code);

        // 获取用户信息
        Observable<BaseResponse<UserInfo>> getUserBasicInfo(String uuid);
    }
}
