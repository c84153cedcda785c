/*
 * Drives an order list screen. It polls the model for new orders on a timer and keeps every order
 * received so far with its id. It refreshes the shown status of the kept orders, and it forwards
 * order requests and an on/off query to the view. loadList sends the known ids joined by commas,
 * stores what comes back, and then calls loadOrderStatusList to update the kept orders' statuses.
 * Polling uses one Handler and one Runnable. startRequest, startRequestDelayed, stopRequest and
 * loop each remove any pending run first, so at most one poll is queued.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.FastOrder;
import com.selvolix.aipeiwan.message.mvp.contract.OrderCenterContract;
import com.selvolix.aipeiwan.message.mvp.model.entity.GetOrderStatus;
import com.selvolix.aipeiwan.message.mvp.model.entity.OrderCenterList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderCenterPresenter extends BasePresenter<OrderCenterContract.Model, OrderCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Ids of the orders received so far, as strings. Each poll sends them back to the server, and
     * the status request uses them too.
     */
    private ArrayList<String> orderIds = new ArrayList<>();
    /**
     * Orders received so far, newest batch first. The same list instance is handed to the view on
     * every load and status update.
     */
    private List<FastOrder> orderList = new ArrayList<>();
    /**
     * Poll interval in milliseconds: 5 * 1000 = 5000, which is five seconds.
     */
    private static final int REFRESH_TIME = 5*1000;
    /**
     * A Handler made with no arguments binds to the Looper of the thread that creates the
     * presenter, and the task runs on that thread.
     */
    private Handler handler = new Handler();
    private Runnable task = new Runnable() {
        public void run() {
            // With no view attached, the poll is skipped and nothing is loaded.
            if (mRootView == null) {
                return;
            }
            loadList();
        }
    };
    /**
     * Set by startRequest and startRequestDelayed and cleared by stopRequest. loop only
     * reschedules while it is true.
     */
    private boolean isRunning = false;

    @Inject
    public OrderCenterPresenter(OrderCenterContract.Model model, OrderCenterContract.View rootView) {
        super(model, rootView);
    }

    public void loadList() {
        StringBuilder idssb = new StringBuilder();
        for (int i = 0; i < orderIds.size(); i++) {
            idssb.append(orderIds.get(i)).append(",");
        }
        // Drops the trailing comma: ids 12 and 15 build "12,15," and are sent as "12,15". With no
        // ids the string stays empty.
        if (idssb.length() > 0) {
            idssb.setLength(idssb.length() - 1);
        }
        mModel.loadList(idssb.toString())
                .map((Function<BaseResponse<OrderCenterList>, List<FastOrder>>) response -> {
                    if (response.isSuccess()) {
                        return response.getData().list;
                    }
                    return new ArrayList<>();
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<FastOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FastOrder> orderItems) {
                        // Each order is inserted at index 0, so a batch a, b ends up as b, a ahead
                        // of the older orders.
                        for (int i = 0; i < orderItems.size(); i++) {
                            orderIds.add("" + orderItems.get(i).getFastDetailId());
                            orderList.add(0,orderItems.get(i));
                        }
                        mRootView.onLoadSuccess(orderList);
                    }
                });
        // Called straight after subscribing, without waiting for the reply above, so it uses the
        // ids held at this moment. It gets the shared fields, so status changes land on the same
        // FastOrder objects the view shows.
        loadOrderStatusList(orderIds, orderList);
    }

    /**
     * Fetches current statuses for the given ids and copies each returned showStatus onto every
     * order in orderItems1 with the same fastDetailId. It then passes orderItems1 to the view
     * again.
     */
    public void loadOrderStatusList(ArrayList<String> orderIds, final List<FastOrder> orderItems1) {
        StringBuilder idssb1 = new StringBuilder();
        for (int i = 0; i < orderIds.size(); i++) {
            idssb1.append(orderIds.get(i)).append(",");
        }
        if (idssb1.length() > 0) {
            idssb1.setLength(idssb1.length() - 1);
        }
        // With no ids, no request is made and the view is not notified.
        if (idssb1.length()==0){
            return;
        }
        mModel.loadOrderStatusList(idssb1.toString())
                .map((Function<BaseResponse<OrderCenterList>, List<FastOrder>>) response -> {
                    if (response.isSuccess()) {
                        return response.getData().list;
                    }
                    return new ArrayList<>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<FastOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FastOrder> orderItems) {
                        // Compares every returned order with every kept order, so the work is
                        // returned count times kept count.
                        for (int i = 0; i < orderItems.size(); i++) {
                            for (int j = 0; j < orderItems1.size(); j++) {
                                if (orderItems.get(i).getFastDetailId() == orderItems1.get(j).getFastDetailId()){
                                    FastOrder fastOrder = orderItems1.get(j);
                                    fastOrder.setShowStatus(orderItems.get(i).getShowStatus());
                                    orderItems1.set(j,fastOrder);
                                }
                            }
                        }
                        mRootView.onLoadSuccess(orderItems1);
                    }
                });
    }

    /**
     * Picks the endpoint by the order's place type: "2" uses requestOrder2 and "1" uses
     * requestOrder. Any other value sends nothing, and the callback is never called.
     */
    public void requestOrder(FastOrder order, OrderCenterContract.RequestView callback) {
        if (TextUtils.equals("2",order.getOrder().getPlaceType())) {
            mModel.requestOrder2 ("" + order.getFastDetailId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<GetOrderStatus>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<GetOrderStatus> response) {
                            // A null callback still lets the request go out; only the reply is
                            // dropped.
                            if (callback == null){
                                return;
                            }
                            callback.onRequestSuccess(response);
                        }
                    });
        } else if (TextUtils.equals("1",order.getOrder().getPlaceType())){
            mModel.requestOrder("" + order.getFastDetailId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<GetOrderStatus>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<GetOrderStatus> response) {
                            if (callback == null){
                                return;
                            }
                            callback.onRequestSuccess(response);
                        }
                    });
        }

    }

    /**
     * Unlike the other requests, this one is not bound to the view's lifecycle, so it checks for a
     * missing view itself. The type is passed back with the reply.
     */
    public void isOpenRob(final int type) {
        mModel.isOpenRob(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.isOpenRobSuccess(baseResponse,type);
                    }
                });
    }

    public OrderCenterContract.View getRootView (){
        return mRootView;
    }

    /**
     * Posts the task to run as soon as the handler's queue reaches it, then marks polling active.
     */
    public void startRequest() {
        handler.removeCallbacks(task);
        handler.post(task);
        isRunning = true;
    }

    /**
     * Same as startRequest, but the first poll waits REFRESH_TIME, five seconds.
     */
    public void startRequestDelayed() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, REFRESH_TIME);
        isRunning = true;
    }

    public void stopRequest() {
        handler.removeCallbacks(task);
        isRunning = false;
    }

    /**
     * While polling is active, this schedules the next poll five seconds ahead. After stopRequest
     * it only clears a pending run. The task does not reschedule itself, so polling repeats only
     * while loop is called after each run.
     */
    public void loop() {
        handler.removeCallbacks(task);
        if (!isRunning) {
            return;
        }
        handler.postDelayed(task, REFRESH_TIME);
    }

    public void onRequestOrderSuccess() {
        // Forwards only when a view is attached.
        if (mRootView != null) {
            mRootView.onRequestOrderSuccess();
        }
    }
}
