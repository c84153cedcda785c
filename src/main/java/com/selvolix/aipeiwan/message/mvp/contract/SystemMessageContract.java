/*
 * Declares the system message MVP pair: the Model pages through messages, updates them and deletes
 * one by id, and the View receives the loaded list and deletion results.
 */
package com.selvolix.aipeiwan.message.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.mvp.model.entity.SystemMessage;
import com.selvolix.aipeiwan.message.mvp.model.entity.SystemMsgList;

import io.reactivex.Observable;

import java.util.List;

public interface SystemMessageContract {
    interface Model extends IModel{

        Observable<BaseResponse<SystemMsgList>> loadList(int page, int pageSize);

        Observable<BaseResponse> upDateSystemMsg();

        /**
         * Deletion takes the message's long id, while the matching View callback reports an int
         * position instead.
         */
        Observable<BaseResponse> deleSystemMsg(long id);
    }

    interface View extends IView{

        void onLoadSuccess(List<SystemMessage> systemMessages);

        void onDeleSystemMsgSuccess(BaseResponse o, int postion);
    }
}
