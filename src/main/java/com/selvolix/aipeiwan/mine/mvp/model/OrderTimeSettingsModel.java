/*
 * Model for OrderTimeSettingsContract that reads and writes one expiry-time value through
 * UserService. getExpiryTime returns it typed as ExpiryTime, and updateExpiryTime sends a new
 * value as a string. Both return the service Observable untouched.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.OrderTimeSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ExpiryTime;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class OrderTimeSettingsModel extends BaseModel implements OrderTimeSettingsContract.Model {

    @Inject
    public OrderTimeSettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Fires on ON_PAUSE of an observed lifecycle and only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse> updateExpiryTime(String expiryTime) {
        // The string is passed on without parsing or validation. The response is a raw
        // BaseResponse with no declared payload type.
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateExpiryTime(expiryTime);
    }

    @Override
    public Observable<BaseResponse<ExpiryTime>> getExpiryTime() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getExpiryTime();
    }
}
