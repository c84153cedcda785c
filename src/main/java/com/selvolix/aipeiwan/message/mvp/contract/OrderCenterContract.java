/*
 * Declares the order center's MVP contracts: the Model loads order pages or lists by status,
 * toggles the open-rob setting and requests an order through two variants, each as an Observable
 * of BaseResponse.
 */
package com.selvolix.aipeiwan.message.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.FastOrder;
import com.selvolix.aipeiwan.message.mvp.model.entity.GetOrderStatus;
import com.selvolix.aipeiwan.message.mvp.model.entity.OrderCenterList;

import io.reactivex.Observable;

import java.util.List;

public interface OrderCenterContract {
    interface Model extends IModel{

        Observable<BaseResponse<OrderCenterList>> loadList(String page);

        Observable<BaseResponse> isOpenRob(int s);

        Observable<BaseResponse<OrderCenterList>> loadOrderStatusList(String status);

        Observable<BaseResponse<GetOrderStatus>> requestOrder(String id);

        Observable<BaseResponse<GetOrderStatus>> requestOrder2(String id);
    }

    interface View extends IView{
        void onLoadSuccess(List<FastOrder> fastOrders);

        void onRequestSuccess(BaseResponse<GetOrderStatus> status);

        void isOpenRobSuccess(BaseResponse o,int open);

        void onRequestOrderSuccess();
    }
    /**
     * A narrower View holding only the request callback, so a screen can take order request
     * results without implementing the list callbacks.
     */
    interface RequestView extends IView{
        void onRequestSuccess(BaseResponse<GetOrderStatus> status);
    }
}
