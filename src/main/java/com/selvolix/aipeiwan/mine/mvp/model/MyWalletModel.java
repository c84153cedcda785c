/*
 * Model behind MyWalletContract. Each method gets the UserService Retrofit proxy from the
 * repository manager inherited from BaseModel and returns that service's Observable with no
 * operators added. Threading, error handling and unwrapping the response therefore fall to the
 * subscriber. The four calls do not depend on each other and may be made in any order.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.contract.MyWalletContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.CauseRoot;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.DrawList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IsOpenChage;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * ActivityScope lets an activity's Dagger component reuse one instance of this model for all of
 * its injections.
 */
@ActivityScope
public class MyWalletModel extends BaseModel implements MyWalletContract.Model {

    @Inject
    public MyWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on the ON_PAUSE event of a lifecycle this model is registered with, and only writes a
     * debug log line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<DrawList>> getCouponList(int page, int rows, int status) {
        // page, rows and status reach the service unchanged, and no range or zero check happens
        // here.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getCouponList(page, rows, status);
    }

    @Override
    public Observable<BaseResponse<CauseRoot>> getCauseList(String flag, int page, int rows) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getCauseList(flag, page, rows);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> queryUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryUserInfo();
    }

    @Override
    public Observable<BaseResponse<IsOpenChage>> getIsOpenChange() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getIsOpenChange();
    }
}
