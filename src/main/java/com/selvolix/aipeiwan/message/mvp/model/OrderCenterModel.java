/*
 * Gathers the order center's network calls: two list loads filtered by a status string, two order
 * requests by id, and a switch sent as an int. Each call goes to MessageService, obtained from the
 * inherited repository manager. This model has no scope annotation, unlike the chat models, so
 * with standard Dagger rules each injection may get its own instance.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.mvp.contract.OrderCenterContract;
import com.selvolix.aipeiwan.message.mvp.model.api.service.MessageService;
import com.selvolix.aipeiwan.message.mvp.model.entity.GetOrderStatus;
import com.selvolix.aipeiwan.message.mvp.model.entity.OrderCenterList;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OrderCenterModel extends BaseModel implements OrderCenterContract.Model {

    @Inject
    public OrderCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * loadList and loadOrderStatusList take the same status string and return the same
     * OrderCenterList type, but they call different service methods: loadOrderCenterList and
     * loadOrderStatusList.
     */
    @Override
    public Observable<BaseResponse<OrderCenterList>> loadList(String status) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).loadOrderCenterList(status);
    }

    @Override
    public Observable<BaseResponse<OrderCenterList>> loadOrderStatusList(String status) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).loadOrderStatusList(status);
    }

    @Override
    public Observable<BaseResponse<GetOrderStatus>> requestOrder(String id) {

        return mRepositoryManager.obtainRetrofitService(MessageService.class).requestOrder(id);
    }

    /**
     * Has the same argument and result types as requestOrder but goes to the separate
     * requestOrder2 service method, so the two are not interchangeable.
     */
    @Override
    public Observable<BaseResponse<GetOrderStatus>> requestOrder2(String id){

        return mRepositoryManager.obtainRetrofitService(MessageService.class).requestOrder2(id);
    }


    /**
     * The int is forwarded as it is, with no allowed range checked here.
     */
    @Override
    public Observable<BaseResponse> isOpenRob(int value) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).isOpenRob(value);
    }
}
