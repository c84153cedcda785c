/*
 * Declares the chat settings MVP pair: the Model issues blacklist and account-check requests as
 * Observables of BaseResponse, and the View gets one callback per outcome.
 */
package com.selvolix.aipeiwan.message.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.mvp.model.entity.GetBlackFail;

import io.reactivex.Observable;

public interface ChatSettingContract {
    interface Model extends IModel{

        Observable<BaseResponse> cleanBlackList(String account);

        Observable<BaseResponse<GetBlackFail>> createBlack(int userId);

        Observable<BaseResponse> checkAccount(String account);
    }

    interface View extends IView{
        void onCleanBlackListComplete(String account);

        void onCreateBlackComplete();

        /**
         * Unlike the other callbacks, a failed block reaches the View as a message string.
         */
        void onCreateBlackFail(String message);

        void onCheckAccountSuccess(String account);
    }
}
