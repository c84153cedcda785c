/*
 * Provides the chat settings screen with three network calls: creating a block entry, clearing the
 * block list and checking an account. Each call passes its argument unchanged to
 * ChatUserInfosService, which comes from the inherited repository manager. The Observables are
 * returned unsubscribed, so the caller handles running the request, threading and errors.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.mvp.contract.ChatSettingContract;
import com.selvolix.aipeiwan.message.mvp.model.api.service.ChatUserInfosService;
import com.selvolix.aipeiwan.message.mvp.model.entity.GetBlackFail;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChatSettingModel extends BaseModel implements ChatSettingContract.Model {

    @Inject
    public ChatSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Takes the user id as an int, while cleanBlackList takes a String. Only this call types its
     * response payload, as GetBlackFail.
     */
    @Override
    public Observable<BaseResponse<GetBlackFail>> createBlack(int userId) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).createBlack(userId);
    }

    @Override
    public Observable<BaseResponse> cleanBlackList(String userId) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).cleanBlackList(userId);
    }

    /**
     * Uses the same service call as ChatUserInfosModel.checkAccount, with the raw string passed
     * through untouched.
     */
    @Override
    public Observable<BaseResponse> checkAccount(String requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).checkAccount(requestBody);
    }
}
