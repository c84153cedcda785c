/*
 * Fetches paged fan or follow lists for a user. The single query method fetches UserService from
 * the inherited repository manager and hands back its Observable as is, so paging state and error
 * handling live with the caller.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.FansAndFocusContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FansAndFocus;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 粉丝与关注 Model 层实现
 */
@FragmentScope
public class FansAndFocusModel extends BaseModel implements FansAndFocusContract.Model {

    @Inject
    public FansAndFocusModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<FansAndFocus>> getFansOrFocusByType(int queryTyp, String userId, int currPage, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).fansOrFocusByType(queryTyp, userId, currPage, pageSize);
    }




    /**
     * Only logs at debug level when an observing lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        Timber.d("Release Resource");
    }
}
