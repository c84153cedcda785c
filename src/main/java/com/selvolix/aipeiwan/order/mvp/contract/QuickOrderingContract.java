/*
 * Declares the quick ordering screen's model calls and view callbacks: loading tabs, price bounds,
 * coupons and game labels, then paying by one of three methods and creating the order. Model calls
 * return RxJava Observables of BaseResponse, while callbacks take converted values; for example,
 * CreateQuickOrder reaches the view only as an orderId String, and GameLabelList as a map from
 * String to Integer.
 */
package com.selvolix.aipeiwan.order.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.order.mvp.model.entity.CreateQuickOrder;
import com.selvolix.aipeiwan.order.mvp.model.entity.DefaultMinAndMaxPrice;
import com.selvolix.aipeiwan.order.mvp.model.entity.Draw;
import com.selvolix.aipeiwan.order.mvp.model.entity.DrawList;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface QuickOrderingContract {


    /**
     * The three recharge paths have separate success callbacks but share one onRechargeFailed, so
     * a failure message does not say which payment method failed.
     */
    interface View extends IView {
        void onGetTabListFailed(String msg);

        void onGetTabListSuccess(GameTabList gameTabList);

        void onGetCouponListFailed(String msg);

        void onGetCouponListSuccess(List<Draw> drawList);

        /**
         * Gets a plain Object because rechargeAipei returns an untyped BaseResponse, so callers
         * must not expect a specific type here.
         */
        void onRechargeAipeiPaySuccess(Object result);

        /**
         * Gets a single String, whereas rechargeAliPay yields an AliPayRecharge, so that string is
         * extracted from the response first.
         */
        void onRechargeAliPaySuccess(String pay_info);

        /**
         * Unlike the Alipay path, this receives the whole WePayRecharge object that rechargeWePay
         * wraps.
         */
        void onRechargeWePaySuccess(WePayRecharge wePayRecharge);

        void onCreateOrderFailed(String msg);

        void onCreateOrderSuccess(String orderId);

        void onGetDefaultMinAndMaxPriceSuccess(DefaultMinAndMaxPrice defaultMinAndMaxPrice);

        /**
         * Labels come keyed by String with Integer values, a different shape from the
         * GameLabelList that getGameLabelByGameId returns.
         */
        void onGameLabelSuccess(Map<String, Integer> labels);

        void onRechargeFailed(String msg);
    }

    interface Model extends IModel {
        Observable<BaseResponse<GameTabList>> getOrderSearch(String gameId);

        Observable<BaseResponse<DefaultMinAndMaxPrice>> getMinAndMaxPrice(String labelId);

        /**
         * All three parameters are ints; the same signature appears in SelectCouponContract.
         */
        Observable<BaseResponse<DrawList>> getCouponList(int pageNum, int pageSize, int status);

        Observable<BaseResponse<AliPayRecharge>> rechargeAliPay(String total_amount, String body);

        /**
         * Amounts are passed as Strings, like those of the other two recharge calls, and the
         * response has no declared payload type.
         */
        Observable<BaseResponse> rechargeAipei(String cmmAmount, String oldPay);

        Observable<BaseResponse<WePayRecharge>> rechargeWePay(String pay, String body);

        /**
         * Order fields go in as a String-to-String map, so keys and value formatting are not
         * checked by the compiler.
         */
        Observable<BaseResponse<CreateQuickOrder>> toCreateOrder(Map<String, String> map);

        Observable<BaseResponse<GameLabelList>> getGameLabelByGameId(String gameId);
    }
}
