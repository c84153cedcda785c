/*
 * Starts account recharges through two payment channels and loads the preset amounts the view
 * offers. Each call runs on the io scheduler, delivers on the main thread and is tied to the
 * view's lifecycle. Both payment methods send a server failure's message to the shared
 * onRechargeFailed callback, while the amount list turns a failure into an empty list.
 * mErrorHandler receives transport errors and is cleared in onDestroy.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.mine.mvp.contract.RechargeContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Recharge;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RechargePresenter extends BasePresenter<RechargeContract.Model, RechargeContract.View> {
    /**
     * Set by field injection after the constructor, so it is null inside the constructor and again
     * after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;


    @Inject
    public RechargePresenter(RechargeContract.Model model, RechargeContract.View rootView) {
        super(model, rootView);
    }

    public void rechargeAliPay(double money, int payWay) {
        // money and payWay go to the model unchanged, with no range check on money here. On
        // success only the recharge value inside AliPayRecharge is passed on, not the whole data
        // object.
        mModel.rechargeAliPay(money, payWay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AliPayRecharge>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AliPayRecharge> aliPayRecharge) {
                        if (aliPayRecharge.isSuccess()) {
                            mRootView.onRechargeAliPaySuccess(aliPayRecharge.getData().getRecharge());
                        } else {
                            mRootView.onRechargeFailed(aliPayRecharge.getMessage());
                        }
                    }
                });
    }

    public void rechargeWePay(double money, int payWay) {
        // Unlike rechargeAliPay, this passes the whole WePayRecharge data object to the view. A
        // server failure uses the same onRechargeFailed callback as the other channel.
        mModel.rechargeWePay(money, payWay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WePayRecharge>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WePayRecharge> wePayRecharge) {
                        if (wePayRecharge.isSuccess()) {
                            mRootView.onRechargeWePaySuccess(wePayRecharge.getData());
                        } else {
                            mRootView.onRechargeFailed(wePayRecharge.getMessage());
                        }
                    }
                });
    }

    public void getRechargeMoney() {
        // A failed response maps to an empty list, so onRechargeListSuccess fires either way. An
        // empty list may therefore mean either no presets or a failure.
        mModel.getRechargeMoney()
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.getData().getRechargeList();
                    } else {
                        return new ArrayList<Recharge>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Recharge>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Recharge> recharges) {
                        mRootView.onRechargeListSuccess(recharges);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests started after this line would give their subscribers a null handler.
        this.mErrorHandler = null;
    }
}
