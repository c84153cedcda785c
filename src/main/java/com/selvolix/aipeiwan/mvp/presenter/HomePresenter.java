package com.selvolix.aipeiwan.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mvp.contract.AppVersion;
import com.selvolix.aipeiwan.mvp.contract.HomeContract;
import com.selvolix.aipeiwan.mvp.model.entity.Coupon;
import com.selvolix.aipeiwan.mvp.model.entity.Coupons;
import com.selvolix.aipeiwan.mvp.model.entity.ExpiryTime;
import com.selvolix.aipeiwan.mvp.model.entity.UserSign;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Start-up work of the home screen: update check, login coupons, IM sign, order-taking end time
 * and the push device token. Each call subscribes on the io thread, delivers on the main thread
 * and is bound to the view lifecycle. Transport errors go to mErrorHandler.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Platform keys (Android) of the update check and of the device token.
     */
    private static final int VERSION_TYPE = 2;
    private static final String DEVICE_TYPE = "2";

    /**
     * Must stay non-private because the members injector assigns it directly.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks whether a version newer than currentVersion is out. Only a successful reply carrying
     * the version record reaches onupdatesuccess; anything else is onupdatefail.
     */
    public void checkUpdate(String currentVersion) {
        bind(mModel.getudate(VERSION_TYPE, currentVersion))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppVersion>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AppVersion> response) {
                        if (response.isSuccess() && response.getData() != null && response.getData().appVersion != null) {
                            mRootView.onupdatesuccess(response);
                        } else {
                            mRootView.onupdatefail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onupdatefail();
                    }
                });
    }

    /**
     * The coupons that this login may draw; an absent list counts as none.
     */
    public void getLoginCoupons(String type) {
        bind(mModel.getLoginCoupons(type))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Coupons>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Coupons> response) {
                        if (response.isSuccess()) {
                            List<Coupon> coupons = response.getData() == null ? null : response.getData().getCoupons();
                            mRootView.onGetLoginCouponsCompleted(coupons == null ? new ArrayList<>() : coupons);
                        } else {
                            mRootView.onGetLoginCouponsError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Draws one login coupon; position is handed back so the dialog can mark that row.
     */
    public void drawLoginCoupon(String couponId, int position) {
        bind(mModel.drawLoginCoupon(couponId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onDrawLoginCouponCompleted(position);
                        } else {
                            mRootView.onDrawLoginCouponError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The IM signature of the logged-in user, issued by the server.
     */
    public void getUserSign() {
        bind(mModel.getUserSign())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserSign>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserSign> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.onGetUserSignComplete(response.getData().getUrlSign());
                        } else {
                            mRootView.onGetUserSignError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * When the user's order-taking window ends; godInfo is null for a user who is no god.
     */
    public void getExpiryTime() {
        bind(mModel.getExpiryTime())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExpiryTime>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExpiryTime> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetExpiryTimeSuccess(response.getData() == null ? null : response.getData().getGodInfo());
                        } else {
                            mRootView.onGetExpiryTimeFailed(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Registers the push token of this device; the reply is not shown.
     */
    public void updateDeviceToken(String deviceToken) {
        bind(mModel.updateDeviceToken(deviceToken, DEVICE_TYPE))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
    }

    private <T> Observable<T> bind(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<T>bindToLifecycle(mRootView));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
