/*
 * Loads a page of coupons: getCouponList takes three ints and yields a wrapped DrawList, and the
 * view gets either the bare list of Draw or a failure message.
 */
package com.selvolix.aipeiwan.order.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.order.mvp.model.entity.Draw;
import com.selvolix.aipeiwan.order.mvp.model.entity.DrawList;

import io.reactivex.Observable;

import java.util.List;

public interface SelectCouponContract {
    interface View extends IView{
        void onGetCouponListFailed(String msg);

        void onGetCouponListSuccess(List<Draw> drawList);
    }

    interface Model extends IModel{
        /**
         * The same signature and callback names appear in QuickOrderingContract, so a change here
         * has a counterpart there.
         */
        Observable<BaseResponse<DrawList>> getCouponList(int pageNum, int pageSize,int status);
    }
}
