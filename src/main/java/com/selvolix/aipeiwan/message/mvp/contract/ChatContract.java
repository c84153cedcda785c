/*
 * Declares the chat screen's MVP pair: the Model returns its server calls as Observables of
 * BaseResponse, and the View is told the amount once a reward succeeds.
 */
package com.selvolix.aipeiwan.message.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ChatContract {
    interface Model extends IModel{

        Observable<BaseResponse> checkReward(int type, String id);

        Observable<BaseResponse> reward(int mount, String id);
    }

    interface View extends IView{

        void onRewardSuccess(int mount);
    }
}
