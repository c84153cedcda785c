/*
 * Serves the main "mine" page. It loads the current user's info and a page of god entries, and
 * exposes the same two identity verification calls IdentityModel has. Each method obtains
 * UserService from the inherited repository manager and returns its Observable without
 * transformation.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.Gods;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.contract.MineContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IdentityToken;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 我的 Model 层实现
 */
@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<BaseResponse<UserInfo>> queryUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryUserInfo();
    }

    @Override
    public Observable<BaseResponse<Gods>> loadGodsByUserId(int type, int currPage) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).loadGodsByUserId(type, currPage);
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
     * Debug log on pause only, if this model is a registered lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        Timber.d("Release Resource");
    }
}
