/*
 * Declares reading and setting an expiry time. getExpiryTime returns an ExpiryTime whose nested
 * GodInfoBean is what the View receives, and updateExpiryTime sends the time as a String. The
 * setting has separate completion and error callbacks, both taking a message string.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ExpiryTime;

import io.reactivex.Observable;

public interface OrderTimeSettingsContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void onGetExpiryTimeSuccess(ExpiryTime.GodInfoBean godInfoBean);

        void onSettingExpiryTimeComplete(String errorMsg);

        void onSettingExpiryTimeError(String errorMsg);
    }

    interface Model extends IModel {
        /**
         * 接单过期时间设置
         * @param expiryTime
         */
        Observable<BaseResponse> updateExpiryTime(String expiryTime);

        /**
         * 获取接单过期时间
         * @return
         */
        Observable<BaseResponse<ExpiryTime>> getExpiryTime();
    }
}
