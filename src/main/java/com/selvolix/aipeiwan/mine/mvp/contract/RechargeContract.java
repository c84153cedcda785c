/*
 * Declares topping up. The Model fetches the list of recharge amounts and starts a recharge by
 * WePay or AliPay with an amount and a fromtype. The View gets the amount list, the WePayRecharge
 * object, or only a String for AliPay, with one failure callback shared by both channels.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Recharge;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeList;

import io.reactivex.Observable;

import java.util.List;

public interface RechargeContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        /**
         * 获取喵币充值列表
         * @param rechargeList 喵币充值列表
         */
        void onRechargeListSuccess(List<Recharge> rechargeList);

        void onRechargeWePaySuccess(WePayRecharge wePayRecharge);
        void onRechargeAliPaySuccess(String data);
        void onRechargeFailed(String errorMsg);
    }

    interface Model extends IModel {

        /**
         * 获取充值金额列表
         * @return
         */
        Observable<BaseResponse<RechargeList>> getRechargeMoney();

        /**
         * money is a double here, while CreateOrderContract passes payAmt as a String.
         */
        Observable<BaseResponse<WePayRecharge>> rechargeWePay(double money, int fromtype);

        Observable<BaseResponse<AliPayRecharge>> rechargeAliPay(double money, int fromtype);
    }
}
