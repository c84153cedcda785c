/*
 * Declares logout: the Model's logout call returns an Observable of untyped BaseResponse, and the
 * View is told it completed or failed.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SettingContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {

        void onLogoutComplete();

        void onLogoutFailed(String message);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse> logout();
    }
}
