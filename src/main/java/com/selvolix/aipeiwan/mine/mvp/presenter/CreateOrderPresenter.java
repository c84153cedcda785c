/*
 * Drives the order-and-payment screen. Each public method asks the injected model for one network
 * call, runs it on an IO thread, delivers the result on the Android main thread, and ties the
 * subscription to the view's lifecycle. Every response goes through one isSuccess check, which
 * calls either a success callback with the unwrapped payload or a failure callback with the server
 * message. Stream errors never reach onNext, because ErrorHandleSubscriber hands them to the
 * shared RxErrorHandler. The handler is set after construction and cleared in onDestroy, so
 * requests belong between those two points.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.CreateOrderResult;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.mine.mvp.contract.CreateOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CreateOrderPresenter extends BasePresenter<CreateOrderContract.Model, CreateOrderContract.View> {
    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor. Each subscriber below takes it at call time to route stream errors.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CreateOrderPresenter(CreateOrderContract.Model model, CreateOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes amount and payType to the model's rechargeAliPay call unchanged. On success the view
     * gets a single field of the payload, not the whole entity.
     */
    public void rechargeAliPay(String amount, String payType) {
        mModel.rechargeAliPay(amount, payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AliPayRecharge>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AliPayRecharge> stringBaseResponse) {
                        if(stringBaseResponse.isSuccess()) {
                            // Only getRecharge() of the AliPayRecharge payload reaches the view.
                            mRootView.onRechargeAliPaySuccess(stringBaseResponse.getData().getRecharge());
                        }else {
                            mRootView.onRechargeFailed(stringBaseResponse.getMessage());
                        }
                    }
                });

    }

    /**
     * Follows the same flow as rechargeAliPay, except that the view receives the whole
     * WePayRecharge payload. Failures share the onRechargeFailed callback.
     */
    public void rechargeWePay(String amount, String payType) {
        mModel.rechargeWePay(amount, payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WePayRecharge>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WePayRecharge> stringBaseResponse) {
                        if(stringBaseResponse.isSuccess()) {
                            mRootView.onRechargeWePaySuccess(stringBaseResponse.getData());
                        }else {
                            mRootView.onRechargeFailed(stringBaseResponse.getMessage());
                        }
                    }
                });

    }

    /**
     * Uses the raw BaseResponse type, so getData() is untyped and goes to the view as it is.
     * Failure again ends in onRechargeFailed, so all three recharge methods report failure through
     * the same callback.
     */
    public void rechargeAipei(String amount, String payType) {
        mModel.rechargeAipei(amount, payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.isSuccess()) {
                            mRootView.onRechargeAipeiPaySuccess(baseResponse.getData());
                        }else {
                            mRootView.onRechargeFailed(baseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Puts the eleven order fields into a map keyed by their request parameter names and sends it
     * through toCreateOrder. Values go in as given, nulls included, with no checks here. On
     * success only the order id reaches the view.
     */
    public void createOrder(String gameId, String sellerId, String godId, String number, String payType,
                            String areaType, String sysType, String singlePrice, String appointDate, String describes,
                            String drawId){
        Map<String, String> stringMap = new HashMap<>(10);
        stringMap.put("gameId", gameId);
        stringMap.put("sellerId", sellerId);
        stringMap.put("godId", godId);
        stringMap.put("number", number);
        stringMap.put("payType", payType);
        stringMap.put("areaType", areaType);
        stringMap.put("sysType", sysType);
        stringMap.put("singlePrice", singlePrice);
        stringMap.put("appointDate", appointDate);
        stringMap.put("describes", describes);
        stringMap.put("drawId", drawId);

        // Unlike the recharge methods, a failed response here goes to onCreateOrderFailed, not
        // onRechargeFailed.
        mModel.toCreateOrder(stringMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CreateOrderResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CreateOrderResult> stringBaseResponse) {
                        if(stringBaseResponse.isSuccess()) {
                            CreateOrderResult data = stringBaseResponse.getData();
                            mRootView.onCreateOrderSuccess(data.getOrderId());
                        }else {
                            mRootView.onCreateOrderFailed(stringBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base teardown. Subscribers read this field when a
        // request starts, so request methods belong before this call.
        this.mErrorHandler = null;
    }
}
