/*
 * Data layer for the game-selection screen: each method fetches the Retrofit UserService from the
 * repository manager and returns that service's call as an Observable, leaving threading and
 * subscription to the caller. The constructor must pass the manager to the superclass, which keeps
 * it in mRepositoryManager for every request.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.mine.mvp.contract.SelectGameContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class SelectGameModel extends BaseModel implements SelectGameContract.Model {
    @Inject
    public SelectGameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on the observed lifecycle's ON_PAUSE only if this model is registered as an observer;
     * it just writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<GameList>> selectGames() {
        // Always sends the fixed arguments 1 and 100, so callers cannot pass other values through
        // this method.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .selectGames(1,100);
    }

    @Override
    public Observable<BaseResponse> isContinueApplyGod(String userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .isContinueApplyGod(userId);
    }
}
