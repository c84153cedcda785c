/*
 * Supplies the order Model: it creates an order from a field map, then pays it through one of
 * three routes, each taking the same money and tranSno strings. Every method takes a UserService
 * from the repository manager and returns the service's Observable unchanged. The routes differ in
 * response type: AliPayRecharge, WePayRecharge, or untyped BaseResponse for Aipei.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.CreateOrderResult;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.mine.mvp.contract.CreateOrderContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class CreateOrderModel extends BaseModel implements CreateOrderContract.Model {

    @Inject
    public CreateOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CreateOrderResult>> toCreateOrder(Map<String, String> body) {
        // The body map is handed over as is; this method adds, checks or copies no fields.
        return mRepositoryManager.obtainRetrofitService(UserService.class).toCreateOrder(body);
    }

    @Override
    public Observable<BaseResponse<AliPayRecharge>> rechargeAliPay(String money, String tranSno) {
        // The recharge methods call service methods named payOrder, not recharge, so searching the
        // service for the Model's names will not find them.
        return mRepositoryManager.obtainRetrofitService(UserService.class).payOrderAliPay(money, tranSno);
    }

    @Override
    public Observable<BaseResponse<WePayRecharge>> rechargeWePay(String money, String tranSno) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).payOrderWePay(money, tranSno);
    }

    @Override
    public Observable<BaseResponse> rechargeAipei(String money, String tranSno) {
        // This route's response carries no typed payload, unlike the other two.
        return mRepositoryManager.obtainRetrofitService(UserService.class).payOrderAipei(money, tranSno);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
