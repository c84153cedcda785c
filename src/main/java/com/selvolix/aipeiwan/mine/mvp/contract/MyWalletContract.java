/*
 * Declares the wallet screen. The Model queries user info, fetches coupons, pages the detail list
 * filtered by a status code, and reads the change-open state. Each result has a View success
 * callback, and all but user info also have a failure callback. The coupon callback takes only an
 * int count, so the DrawList is reduced to a number before it reaches the View.
 */
package com.selvolix.aipeiwan.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.CauseResult;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.CauseRoot;
import com.selvolix.aipeiwan.mine.mvp.model.entity.DrawList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IsOpenChage;

import io.reactivex.Observable;

public interface MyWalletContract {
//对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        /**
         * 展示 用户信息
         * @param userInfo 用户数据
         */
        void onUserInfoComplete(UserInfo userInfo);


        void onGetCauseListSuccess(CauseResult causeList);

        void onGetCouponListSuccess(int count);

        void onGetCauseListFailed(String errorMsg);


        void onGetCouponListFailed(String errorMsg);




        /**
         * 展示 开关提现状态
         */
        void onGetIsOpenChangeSuccess(String status);

        void onGetIsOpenChangeFailed();
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserInfo>> queryUserInfo();

        /**
         * 获取优惠券列表
         * @return
         */
        Observable<BaseResponse<DrawList>> getCouponList(int pageNo, int pageNum, int type);

        /**
         * 获取明细列表
         * @param status 状态 (-1：退款 1：消费 2：充值 3：提现 4：喵币补贴 5：未结算 6:佣金转入 7：佣金转出)
         * @param pageNo 页码
         * @param pageNum 每页条目
         */
        Observable<BaseResponse<CauseRoot>> getCauseList(String status, int pageNo, int pageNum);

        Observable<BaseResponse<IsOpenChage>> getIsOpenChange();
    }
}
