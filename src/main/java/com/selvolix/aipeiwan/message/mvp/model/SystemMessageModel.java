/*
 * Serves the system message screen with a paged list load, a delete by a long id and an update
 * call with no parameters. Each call is forwarded to MessageService, obtained from the inherited
 * repository manager, and returned unsubscribed.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.mvp.contract.SystemMessageContract;
import com.selvolix.aipeiwan.message.mvp.model.api.service.MessageService;
import com.selvolix.aipeiwan.message.mvp.model.entity.SystemMsgList;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SystemMessageModel extends BaseModel implements SystemMessageContract.Model {

    @Inject
    public SystemMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * pageNum and pageSize reach loadSystemMsgList unchanged. Their starting value and bounds are
     * not checked here.
     */
    @Override
    public Observable<BaseResponse<SystemMsgList>> loadList(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).loadSystemMsgList(pageNum, pageSize);
    }

    /**
     * Passes the long named orderId unchanged to deleSystemMsg.
     */
    @Override
    public Observable<BaseResponse> deleSystemMsg(long orderId) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).deleSystemMsg(orderId);
    }

    /**
     * Sends no arguments, so the request depends on no state held by this model.
     */
    @Override
    public Observable<BaseResponse> upDateSystemMsg() {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).upDateSystemMsg();
    }
}
