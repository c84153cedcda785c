/*
 * Declares a paged coupon list filtered by status. The View gets one list per call with no refresh
 * or no-more flags, so nothing in the callback says whether a page is the first or the last;
 * failures arrive as a message.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Draw;
import com.selvolix.aipeiwan.mine.mvp.model.entity.DrawList;

import io.reactivex.Observable;

import java.util.List;

public interface MyCouponContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        /**
         * 获取优惠显示
         * @param drawList
         */
        void onGetCouponListSuccess(List<Draw> drawList);
        void onGetCouponListFailed(String errorMsg);

    }

    interface Model extends IModel {
        /**
         * 获取优惠券列表
         * @param status 状态
         */
        Observable<BaseResponse<DrawList>> getCouponList(int status, int pageNum, int pageSize);

    }
}
