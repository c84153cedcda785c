/*
 * Supplies the black-list Model: it queries a page of blocked entries and clears entries by id, in
 * each case fetching a UserService from the repository manager and returning that service's
 * Observable without subscribing or choosing a scheduler.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.BlackListContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.BlackBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class BlackListModel extends BaseModel implements BlackListContract.Model {
    @Inject
    public BlackListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<BlackBean>> queryBlackList(int page, int pageSize) {
        // page and pageSize go through untouched; any bounds checking is left to the service.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .queryBlackList(page, pageSize);
    }

    @Override
    public Observable<BaseResponse> cleanBlackList(String blackID) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .cleanBlackList(blackID);
    }

    /**
     * Runs on ON_PAUSE only if this object is registered as a lifecycle observer, and it just
     * writes a debug log line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
