/*
 * Handles the identity verification calls. identityToken requests a token object and
 * identityNotify sends a data string. Both obtain UserService from the inherited repository
 * manager and return its Observable unchanged.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.IdentityContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IdentityToken;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Model 层实现
 */
@ActivityScope
public class IdentityModel extends BaseModel implements IdentityContract.Model {

    @Inject
    public IdentityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> identityNotify(String data) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).identityNotify(data);
    }

    @Override
    public Observable<BaseResponse<IdentityToken>> identityToken() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).identityToken();
    }

    /**
     * Runs on pause only when this model observes a lifecycle, and then just logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
