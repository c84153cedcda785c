/*
 * Provides the chat screen's two reward calls, checkReward and reward. Each one forwards an order
 * id and a price string to ChatUserInfosService, which it gets from the repository manager
 * inherited from BaseModel. Neither method subscribes to the Observable, so whoever subscribes
 * decides when the request runs and on which thread.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.mvp.contract.ChatContract;
import com.selvolix.aipeiwan.message.mvp.model.api.service.ChatUserInfosService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChatModel extends BaseModel implements ChatContract.Model {

    @Inject
    public ChatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The price stays a String and is not parsed or range-checked before it is sent.
     */
    @Override
    public Observable<BaseResponse> checkReward(int orderId, String price) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).checkReward(orderId, price);
    }

    @Override
    public Observable<BaseResponse> reward(int orderId, String price) {
        return mRepositoryManager.obtainRetrofitService(ChatUserInfosService.class).reward(orderId, price);
    }
}
