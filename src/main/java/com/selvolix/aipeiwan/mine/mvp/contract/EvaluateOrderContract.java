/*
 * Declares order evaluation with two submit paths: a plain one, and a fast-detail one that also
 * sends evaluation labels. Both share the same View success and failure callbacks, and those
 * callbacks carry nothing that says which path ran.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface EvaluateOrderContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void onEvaluateOrderSuccess();

        void onEvaluateOrderFailed(String message);
    }

    interface Model extends IModel {
        /**
         * 评论订单
         *
         * @param orderId    订单id
         * @param score      总分
         * @param content    评论
         * @return
         */
        Observable<BaseResponse> evaluateOrder(String orderId, String score, String content);

        Observable<BaseResponse> evaluateFastDetail(String orderId, String score, String content, String evaluationLabels);

    }
}
