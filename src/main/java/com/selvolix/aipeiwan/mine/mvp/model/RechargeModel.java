/*
 * Model for RechargeContract. It fetches the list of recharge amounts and starts a recharge
 * through one of two UserService calls, one returning an AliPayRecharge and one a WePayRecharge.
 * Each method returns the service Observable unchanged.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.mine.mvp.contract.RechargeContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeList;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class RechargeModel extends BaseModel implements RechargeContract.Model {

    @Inject
    public RechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<RechargeList>> getRechargeMoney() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getRechargeMoney();
    }

    @Override
    public Observable<BaseResponse<AliPayRecharge>> rechargeAliPay(double money, int payType) {
        // money is a double and payType an int, and both are forwarded untouched. How the amount
        // is written into the request is set by the UserService declaration.
        return mRepositoryManager.obtainRetrofitService(UserService.class).rechargeAliPay(money,payType);

    }

    @Override
    public Observable<BaseResponse<WePayRecharge>> rechargeWePay(double money, int payType) {
        // Takes the same arguments as rechargeAliPay but sends them to the rechargeWePay endpoint,
        // with the result typed as WePayRecharge.
        return mRepositoryManager.obtainRetrofitService(UserService.class).rechargeWePay(money,payType);

    }
}
