/*
 * Gathers the requests behind a user's profile page: reading user info, dynamics and the space
 * list, checking and changing attention, recording a visit, and checking an account. All except
 * checkAccount go through UserService; checkAccount uses ChatUserInfosService. Both come from the
 * repository manager kept by the superclass, and every method only returns the Observable for the
 * presenter to subscribe to.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.message.mvp.model.api.service.ChatUserInfosService;
import com.selvolix.aipeiwan.mine.mvp.contract.UserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Attention;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserDynamicList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserInfoSpaceList;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class UserCenterModel extends BaseModel implements UserCenterContract.Model {
    @Inject
    public UserCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on ON_PAUSE when registered as an observer; it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<UserInfo>> queryUserInfo(int userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .queryUserInfo(userId);
    }

    @Override
    public Observable<BaseResponse<UserDynamicList>> queryUserDynamicList(String userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .queryUserDynamicList(userId,0,4);
    }

    @Override
    public Observable<BaseResponse<Attention>> judgeIsAttention(int followUserId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .judgeIsAttention(followUserId);
    }

    @Override
    public Observable<BaseResponse> addVisitRecord(int visitedUserId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .addVisitRecord(visitedUserId);
    }

    @Override
    public Observable<BaseResponse> deleteAttentionUser(int followUserId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .deleteAttentionUser(followUserId);
    }

    @Override
    public Observable<BaseResponse> attentionUser(int followedUser) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .attentionUser(followedUser);
    }

    @Override
    public Observable<BaseResponse<UserInfoSpaceList>> queryUserInfoSpaceList(String userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfoSpaceListByUserId(userId);
    }

    @Override
    public Observable<BaseResponse> checkAccount(String accounts) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class)
                .checkAccount(accounts);
    }
}
