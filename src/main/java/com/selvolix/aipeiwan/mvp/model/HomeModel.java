/*
 * Implements the home-screen Model by fetching AppService from the injected repository manager and
 * returning each call's Observable as it comes back. No method transforms, caches or combines
 * results. Parameters are passed straight to the service, and subscription, threading and error
 * handling are left to the caller. The class is activity-scoped and only logs when paused.
 */
package com.selvolix.aipeiwan.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mvp.contract.AppVersion;
import com.selvolix.aipeiwan.mvp.contract.HomeContract;
import com.selvolix.aipeiwan.mvp.model.api.service.AppService;
import com.selvolix.aipeiwan.mvp.model.entity.Coupons;
import com.selvolix.aipeiwan.mvp.model.entity.ExpiryTime;
import com.selvolix.aipeiwan.mvp.model.entity.UserSign;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<Coupons>> getLoginCoupons(String userId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getLoginCoupons(userId);
    }

    @Override
    public Observable<BaseResponse> drawLoginCoupon(String couponId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .drawLoginCoupon(couponId);
    }

    @Override
    public Observable<BaseResponse<UserSign>> getUserSign() {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getUserSign();
    }

    @Override
    public Observable<BaseResponse<ExpiryTime>> getExpiryTime() {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getExpiryTime();
    }

    @Override
    public Observable<BaseResponse> updateDeviceToken(String deviceToken, String deviceType) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .updateDeviceToken(deviceType, deviceToken);
    }


    @Override
    public Observable<BaseResponse<AppVersion>> getudate(int v, String channel) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .checkupdate(v,channel);
    }
}
