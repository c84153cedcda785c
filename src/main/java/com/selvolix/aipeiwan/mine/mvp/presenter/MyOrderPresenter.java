package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.MyOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.MyOrder;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Order;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 我的订单: the orders in progress (one request, all of them) and the finished ones (paged), for
 * the orders the user placed (type "1") or took (type "2"); and every buyer and seller action, each
 * answered by onOptionSuccess or onOptionFailed.
 */
@FragmentScope
public class MyOrderPresenter extends BasePresenter<MyOrderContract.Model, MyOrderContract.View> {
    /**
     * Order groups of order/getOrderList's "type", as SectionOrder.ORDERING / ORDERED.
     */
    private static final String ORDERING = "1";
    private static final String ORDERED = "2";
    private static final int ORDERING_PAGE_SIZE = 100;

    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Rows asked for per page of finished orders; a shorter page is the last one.
     */
    private int pageSize = 10;
    /**
     * One-based page of the next finished-orders request; reset by a refresh.
     */
    private int pageNum = 1;

    @Inject
    public MyOrderPresenter(MyOrderContract.Model model, MyOrderContract.View rootView) {
        super(model, rootView);
    }

    private static List<Order> rows(BaseResponse<MyOrder> response) {
        if (response.getData() == null || response.getData().getList() == null) {
            return new ArrayList<>();
        }
        return response.getData().getList();
    }

    /**
     * 进行中的订单
     *
     * @param type "1" orders I placed, "2" orders I took
     */
    public void getOrderingList(String type, boolean isRefresh) {
        mModel.getOrderList(ORDERING, type, 1, ORDERING_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyOrder> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetOrderingListSuccess(rows(response));
                        } else {
                            mRootView.onGetOrderingListFailed(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 已完成的订单, page by page
     *
     * @param isRefresh a refresh starts again from page 1
     * @param type      "1" orders I placed, "2" orders I took
     */
    public void getOrderedList(boolean isRefresh, String type) {
        if (isRefresh) pageNum = 1;
        mModel.getOrderList(ORDERED, type, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyOrder> response) {
                        if (response.isSuccess()) {
                            List<Order> orders = rows(response);
                            pageNum++;
                            mRootView.onGetOrderListSuccess(orders, isRefresh, orders.size() < pageSize);
                        } else {
                            mRootView.onGetOrderListFailed(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Runs one order action and answers the view.
     */
    private void option(Observable<BaseResponse> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onOptionSuccess();
                        } else {
                            mRootView.onOptionFailed(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 同意/拒绝退款
     *
     * @param type "1" agree, "2" refuse
     */
    public void agreeRefundOrder(String orderId, String type) {
        option(mModel.agreeRefundOrder(orderId, type));
    }

    public void fastAgreeRefundFastDetail(String orderId, String fastDetailId, String type) {
        option(mModel.fastAgreeRefundFastDetail(orderId, fastDetailId, type));
    }

    /**
     * 服务完毕
     */
    public void buyerEndOrder(String orderId) {
        option(mModel.buyerEndOrder(orderId));
    }

    public void buyerEndOrder2(String orderId, String fastDetailId) {
        option(mModel.buyerEndOrder2(orderId, fastDetailId));
    }

    public void fastBuyerEndOrder(String orderId) {
        option(mModel.fastBuyerEndOrder(orderId));
    }

    /**
     * 买家确认
     */
    public void buyerConfirmOrder(String orderId) {
        option(mModel.buyerConfirmOrder(orderId));
    }

    public void fastBuyerConfirmOrder(String orderId) {
        option(mModel.fastBuyerConfirmOrder(orderId));
    }

    /**
     * 陪练接单
     */
    public void sellerConfirmOrder(String orderId) {
        option(mModel.sellerConfirmOrder(orderId));
    }

    /**
     * 陪练拒单
     */
    public void sellerRefuseOrder(String orderId) {
        option(mModel.sellerRefuseOrder(orderId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
