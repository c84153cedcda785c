/*
 * Backs the settings screen for listing god entries, loading game labels, toggling an open state,
 * and reading or updating basic user info. Every method fetches UserService from the inherited
 * repository manager and returns that service's Observable. Only updateUserBasicInfo reshapes its
 * input before the call.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.Gods;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.contract.GodSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 上神设置 Model 层实现
 */
@ActivityScope
public class GodSettingsModel extends BaseModel implements GodSettingsContract.Model {

    @Inject
    public GodSettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<Gods>> loadGodsByUserId(int queryTyp, int currPage, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).loadGodsByUserId(queryTyp, currPage, pageSize);
    }

    @Override
    public Observable<BaseResponse<GameLabelList>> getGameLabelByLabelIds(String gameId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getGameLabelByLabelIds(gameId);
    }

    @Override
    public Observable<BaseResponse> updateIsOpen(int linktypid, String linktypname) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateIsOpen(linktypid, linktypname);
    }

    @Override
    public Observable<BaseResponse> updateUserBasicInfo(String filed, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(filed, value);
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateUserBasicInfo(map);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserBaseInfo(int userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryUserInfo(userId);
    }

    /**
     * Writes a debug log when an observing lifecycle pauses; it frees nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        Timber.d("Release Resource");
    }
}
