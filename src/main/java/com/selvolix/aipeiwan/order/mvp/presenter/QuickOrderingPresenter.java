/*
 * Drives a quick-order screen. Each public method asks the model for one request, runs it on an io
 * thread, delivers the result on the Android main thread bound to the view's lifecycle, and turns
 * the response into a view callback. Requests are independent of one another. The only state they
 * share is mErrorHandler, which every subscriber receives, and the coupon page counter pageNum.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabel;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingContract;
import com.selvolix.aipeiwan.order.mvp.model.entity.CreateQuickOrder;
import com.selvolix.aipeiwan.order.mvp.model.entity.DefaultMinAndMaxPrice;
import com.selvolix.aipeiwan.order.mvp.model.entity.DrawList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class QuickOrderingPresenter extends BasePresenter<QuickOrderingContract.Model, QuickOrderingContract.View> {
    /**
     * The field is package-private so the members injector in the same package can assign it after
     * construction. Every request passes it to its ErrorHandleSubscriber, so it must be set before
     * any public method runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public QuickOrderingPresenter(QuickOrderingContract.Model model, QuickOrderingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * This paging state is used only by getCouponList. pageSize asks for up to 99999 coupons per
     * page. pageNum starts at 1 and grows by one after each successful coupon response, so a
     * second call after a success requests page 2.
     */
    private int pageSize = 99999;
    private int pageNum = 1;

    /**
     * Only successful responses reach the view; a non-success response produces no callback at
     * all. Stream errors go to the subscriber's own handling, since only onNext is overridden.
     */
    public void getMinAndMaxPrice(String id) {
        mModel.getMinAndMaxPrice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DefaultMinAndMaxPrice>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DefaultMinAndMaxPrice> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetDefaultMinAndMaxPriceSuccess(response.getData());
                        }

                    }
                });
    }

    public void getGameLabelByGameId(String gameId) {
        mModel.getGameLabelByGameId(gameId)
                .map(response -> {
                    if (response.isSuccess()) {
                        List<GameLabel> list = response.getData().getList();
                        // The capacity is sized from the list. When label names repeat, the last
                        // one wins: two labels with the same name and ids 3 then 7 map to 7.
                        Map<String, Integer> map = new HashMap<>(list.size());
                        for (GameLabel label : list) {
                            map.put(label.getLabelName(), label.getLabelId());
                        }
                        return map;
                    } else {
                        return new HashMap<String, Integer>(0);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Map<String, Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Integer> map) {
                        mRootView.onGameLabelSuccess(map);
                    }
                });
    }

    /**
     * On success the view gets only the inner recharge payload from AliPayRecharge. On failure the
     * server message goes to onRechargeFailed, the callback shared with rechargeWePay and
     * rechargeAipei.
     */
    public void rechargeAliPay(String totalFee, String bodyId) {
        mModel.rechargeAliPay(totalFee, bodyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AliPayRecharge>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AliPayRecharge> response) {
                        if (response.isSuccess()) {
                            mRootView.onRechargeAliPaySuccess(response.getData().getRecharge());
                        } else {
                            mRootView.onRechargeFailed(response.getMessage());
                        }

                    }
                });
    }

    /**
     * Unlike rechargeAliPay, success passes the whole WePayRecharge object to the view.
     */
    public void rechargeWePay(String totalFee, String bodyId) {
        mModel.rechargeWePay(totalFee, bodyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WePayRecharge>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WePayRecharge> response) {
                        if (response.isSuccess()) {
                            mRootView.onRechargeWePaySuccess(response.getData());
                        } else {
                            mRootView.onRechargeFailed(response.getMessage());
                        }

                    }
                });
    }

    /**
     * The response is a raw BaseResponse, so getData() arrives untyped and the view decides how to
     * read it.
     */
    public void rechargeAipei(String totalFee, String bodyType) {
        mModel.rechargeAipei(totalFee, bodyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onRechargeAipeiPaySuccess(response.getData());
                        } else {
                            mRootView.onRechargeFailed(response.getMessage());
                        }

                    }
                });
    }

    /**
     * The arguments are packed into a request map whose keys differ from some parameter names:
     * orderPayType is sent as payType, orderPriceJson as singlePrice, behaviors as searchs,
     * orderDesc as describes and godsId as drawId. On success the view gets only the new order id;
     * otherwise it gets the server message.
     */
    public void createOrder(String gameId, String sex, String placeType, String peopleNum,
                            String orderPayType, String orderPriceJson, String behaviors,
                            String orderDesc, String godsId) {
        // A capacity of 10 becomes a table of 16 with a resize threshold of 12 at the default load
        // factor, so the nine entries fit without resizing.
        Map<String, String> params = new HashMap<>(10);
        params.put("gameId", gameId);
        params.put("sex", sex);
        params.put("placeType", placeType);
        params.put("peopleNum", peopleNum);
        params.put("payType", orderPayType);
        params.put("singlePrice", orderPriceJson);
        params.put("searchs", behaviors);
        params.put("describes", orderDesc);
        params.put("drawId", godsId);

        mModel.toCreateOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CreateQuickOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CreateQuickOrder> response) {
                        if (response.isSuccess()) {
                            mRootView.onCreateOrderSuccess(response.getData().getOrderId());
                        } else {
                            mRootView.onCreateOrderFailed(response.getMessage());
                        }

                    }
                });
    }

    /**
     * The base cleanup runs first, then the error handler reference is dropped. A request started
     * after this would give its subscriber a null handler, so no public method should be called
     * once the presenter is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 历史搜索记录
     *
     * @param userId
     */
    public void getOrderSearch(String userId) {
        // The userId is passed to the model unchanged. This method keeps no state, so each call
        // reloads the full result.
        mModel.getOrderSearch(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GameTabList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GameTabList> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetTabListSuccess(response.getData());
                        } else {
                            mRootView.onGetTabListFailed(response.getMessage());
                        }

                    }
                });
    }

    /**
     * 快速下单可用优惠券 (加载更多)
     */
    public void getCouponList() {
        // The first argument is always 1. pageNum advances only on success, so a failed call
        // requests the same page again next time. Because nothing here resets pageNum, each
        // successful call moves on to the next page.
        mModel.getCouponList(1, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DrawList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DrawList> response) {
                        if (response.isSuccess()) {
                            // The counter is incremented before the view callback, so a call made
                            // from inside onGetCouponListSuccess already asks for the following
                            // page.
                            pageNum++;
                            mRootView.onGetCouponListSuccess(response.getData().getDraws());
                        } else {
                            mRootView.onGetCouponListFailed(response.getMessage());
                        }

                    }
                });
    }

}
