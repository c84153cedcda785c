/*
 * Fragment-scoped data layer that loads gods by user id, page by page, and resolves game labels
 * from a labelIds string. Both calls go through UserService from the repository manager held by
 * the superclass and return the Observable without subscribing.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.Gods;
import com.selvolix.aipeiwan.mine.mvp.contract.UserGodsContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Unlike SelectGameModel and the other activity-scoped models, this one is bound to a fragment's
 * component.
 */
@FragmentScope
public class UserGodsModel extends BaseModel implements UserGodsContract.Model {
    @Inject
    public UserGodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on ON_PAUSE only when registered as a lifecycle observer; it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<Gods>> loadGodsByUserId(int userId, int pageNumber, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .loadGodsByUserId(userId,pageNumber,pageSize);
    }

    @Override
    public Observable<BaseResponse<GameLabelList>> getGameLabelByLabelIds(String labelIds) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getGameLabelByLabelIds(labelIds);
    }
}
