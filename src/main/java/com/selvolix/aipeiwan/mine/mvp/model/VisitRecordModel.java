/*
 * Data layer for two paged lists that share the VisitAndFootRecordBean response type: visit
 * records and collect records. Both are requested through UserService from the repository manager
 * kept by the superclass and returned as Observables for the caller to subscribe to.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.VisitRecordContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecordBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class VisitRecordModel extends BaseModel implements VisitRecordContract.Model {
    @Inject
    public VisitRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on ON_PAUSE if this model observes a lifecycle; it only writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<VisitAndFootRecordBean>> queryVisitRecordList(int pageNo, int pageSize) {
        // pageNo and pageSize are forwarded unchanged and unchecked.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .queryVisitRecordList(pageNo,pageSize);
    }

    @Override
    public Observable<BaseResponse<VisitAndFootRecordBean>> querycollectList(int pageNo, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .queryCollectList(pageNo,pageSize);
    }
}
