/*
 * Declares password handling: the Model sets a password, updates one with phone number and code,
 * or sends a mobile code, each as an Observable of untyped BaseResponse, with View callbacks to
 * match.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SettingPasswordContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {

        void onSettingPasswordSuccess();

        void onSettingPasswordFailed(String message);

        void onUpdatePasswordSuccess();

        void onUpdatePasswordFailed(String message);

        /**
         * One callback covers both outcomes of sending a code: the boolean tells success from
         * failure and message carries the text.
         */
        void onSendCodeComplete(boolean b, String message);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse> settingPassword(String password);

        Observable<BaseResponse> updatePassword(String phoneNumber, String password, String code);

        Observable<BaseResponse> sendMobileCode(String type, String mobile);
    }
}
