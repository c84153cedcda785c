/*
 * Declares the refund exchange: a View told whether a refund submission succeeded or failed, with
 * a message on failure, and a Model whose two submit calls each return an RxJava Observable of
 * untyped BaseResponse.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface RefundOrderContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {

        void onRefundOrderSuccess();

        void onRefundOrderFailed(String message);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> submitRefundOrder(String orderId,String reason);
        Observable<BaseResponse> fastSubmitRefundFastDetail(String orderId,String reason,String description);
    }
}
