/*
 * Supplies the Model that commits one user-info field: it wraps a key and value in a map and sends
 * that map through UserService, returning the resulting Observable without subscribing.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.CommitUserInfoContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class CommitUserInfoModel extends BaseModel implements CommitUserInfoContract.Model {

    @Inject
    public CommitUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> updateUserBasicInfo(String key, String value) {
        // A fresh map per call means exactly one entry is sent; for key "nickname" and value "Tom"
        // the body is {nickname=Tom}.
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .updateUserBasicInfo(params);
    }

    /**
     * Only logs on ON_PAUSE, and only if registered as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
