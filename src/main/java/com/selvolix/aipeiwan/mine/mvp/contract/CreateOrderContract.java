/*
 * Declares order creation followed by payment. toCreateOrder takes a map of form parameters. Each
 * of the three recharge methods takes an order id, and onCreateOrderSuccess hands the View an
 * order id. The View has one success callback per payment channel and one failure callback shared
 * by all three.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.CreateOrderResult;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;

import io.reactivex.Observable;

import java.util.Map;

public interface CreateOrderContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void onCreateOrderSuccess(String orderId);
        void onCreateOrderFailed(String errorMsg);

        void onRechargeAliPaySuccess(String data);
        void onRechargeWePaySuccess(WePayRecharge wePayRecharge);
        void onRechargeAipeiPaySuccess(Object data);
        void onRechargeFailed(String errorMsg);
    }

    interface Model extends IModel {
        /**
         * 创建订单
         *
         * @param params 要上传的参数
         * @return
         */
        Observable<BaseResponse<CreateOrderResult>> toCreateOrder(Map<String,String> params);

        Observable<BaseResponse<AliPayRecharge>> rechargeAliPay(String orderId, String payAmt);
        Observable<BaseResponse<WePayRecharge>> rechargeWePay(String orderId, String payAmt);
        /**
         * Unlike the other two channels, this one takes a payment password instead of an amount
         * and returns an untyped BaseResponse.
         */
        Observable<BaseResponse> rechargeAipei(String orderId, String payPsw);

    }
}
