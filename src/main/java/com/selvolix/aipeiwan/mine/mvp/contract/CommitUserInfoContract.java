/*
 * Declares a one-field user update: updateUserBasicInfo sends a name and value pair, and the View
 * receives the whole BaseResponse on success or only a message string on failure.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface CommitUserInfoContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void onUpdateUserBasicInfoSuccess(BaseResponse baseResponse);
        void onUpdateUserBasicInfoFailed(String msg);
    }

    interface Model extends IModel {
        Observable<BaseResponse> updateUserBasicInfo(String name, String value);
    }
}
