/*
 * Data layer for signing in: it fetches sign award data and sign series data and submits a new
 * sign, each through UserService taken from the repository manager held by the superclass. None of
 * the calls take arguments or depend on each other here, so any order, such as reading the series
 * before creating a sign, is set by the presenter that subscribes.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.SignContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.CreateSign;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SignAward;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SignSeries;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class SignModel extends BaseModel implements SignContract.Model {
    @Inject
    public SignModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on ON_PAUSE if registered as a lifecycle observer; it only writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }


    @Override
    public Observable<BaseResponse<SignAward>> getSignAward() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getSignAward();
    }

    @Override
    public Observable<BaseResponse<SignSeries>> getSignSeries() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getSignSeries();
    }

    @Override
    public Observable<BaseResponse<CreateSign>> createSign() {
        // Returns the request without sending it; the sign is created only when the caller
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .createSign();
    }
}
