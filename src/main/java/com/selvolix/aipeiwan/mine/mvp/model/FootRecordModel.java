/*
 * Reads and clears the user's footprint records. Both methods obtain UserService from the
 * repository manager inherited from BaseModel and return its Observable directly, so nothing runs
 * until the caller subscribes.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.FootRecordContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecordBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Model 层实现
 */
@ActivityScope
public class FootRecordModel extends BaseModel implements FootRecordContract.Model {

    @Inject
    public FootRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<BaseResponse<VisitAndFootRecordBean>> queryFootRecordList(int currPage, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryFootRecordList(currPage, pageSize);
    }

    @Override
    public Observable<BaseResponse> deleteAllFootRecord() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).deleteAllFootRecord();
    }


    /**
     * Debug log only, on pause, if this model observes a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        Timber.d("Release Resource");
    }
}
