/*
 * Declares the MVP contract for the home screen. The Model returns RxJava Observables for login
 * coupons, claiming a coupon, user sign data, expiry time, device-token registration and the app
 * version check. The View has a success and an error callback for each result it shows, except the
 * device-token update, which has none.
 */
package com.selvolix.aipeiwan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mvp.model.entity.Coupon;
import com.selvolix.aipeiwan.mvp.model.entity.Coupons;
import com.selvolix.aipeiwan.mvp.model.entity.ExpiryTime;
import com.selvolix.aipeiwan.mvp.model.entity.UserSign;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetLoginCouponsCompleted(List<Coupon>  coupons);

        void onGetLoginCouponsError(String msg);

        /**
         * Reports the list index of the claimed coupon, not the coupon itself, so the View must
         * keep the same list it received from onGetLoginCouponsCompleted.
         */
        void onDrawLoginCouponCompleted(int position);

        void onDrawLoginCouponError(String msg);

        void onGetUserSignComplete(String url);

        void onGetUserSignError(String msg);

        void onGetExpiryTimeSuccess(ExpiryTime.GodInfoBean godInfo);

        void onGetExpiryTimeFailed(String msg);

        void onupdatesuccess(BaseResponse<AppVersion> msg);
        void onupdatefail();
    }

    //必须要实现IModel接口，MVP的Model类需要实现这个接口管理数据源，充当数据仓库的角色
    interface Model extends IModel {

        Observable<BaseResponse<Coupons>> getLoginCoupons(String userId);

        Observable<BaseResponse> drawLoginCoupon(String couponId);

        Observable<BaseResponse<UserSign>> getUserSign();

        Observable<BaseResponse<ExpiryTime>> getExpiryTime();

        Observable<BaseResponse> updateDeviceToken(String token, String deviceType);

        /**
         * HomeModel passes v and channel unchanged to the service's checkupdate call, and the
         * reply wraps an AppVersion.
         */
        Observable<BaseResponse<AppVersion>> getudate(int v, String channel);
    }
}
