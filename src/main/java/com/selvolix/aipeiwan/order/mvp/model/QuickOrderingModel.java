/*
 * Activity-scoped model behind QuickOrderingContract.Model that forwards each request to the
 * OrderingGodService Retrofit interface taken from the repository manager. It returns every call's
 * Observable without transformation or local state. Its calls cover price bounds, game labels,
 * order creation, three payment routes and coupon lookup. The payment methods take an order id and
 * an amount as strings and differ only in which endpoint they reach.
 */
package com.selvolix.aipeiwan.order.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.AliPayRecharge;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.WePayRecharge;
import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingContract;
import com.selvolix.aipeiwan.order.mvp.model.api.service.OrderingGodService;
import com.selvolix.aipeiwan.order.mvp.model.entity.CreateQuickOrder;
import com.selvolix.aipeiwan.order.mvp.model.entity.DefaultMinAndMaxPrice;
import com.selvolix.aipeiwan.order.mvp.model.entity.DrawList;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class QuickOrderingModel extends BaseModel implements QuickOrderingContract.Model {

    @Inject
    public QuickOrderingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DefaultMinAndMaxPrice>> getMinAndMaxPrice(String minAndMaxPrice) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getMinAndMaxPrice(minAndMaxPrice);
    }

    @Override
    public Observable<BaseResponse<GameLabelList>> getGameLabelByGameId(String gameId) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getGameLabelByGameId(gameId);
    }

    @Override
    public Observable<BaseResponse<CreateQuickOrder>> toCreateOrder(Map<String, String> bigParam) {
        // The caller's map goes through exactly as built: this method adds, checks or drops no
        // keys, unlike the filter assembly in OrderingGodModel.filterOrders.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).toCreateOrder(bigParam);
    }

    @Override
    public Observable<BaseResponse<AliPayRecharge>> rechargeAliPay(String orderId, String amount) {
        // The contract's recharge names map onto the service's payOrder calls, so rechargeAliPay
        // reaches payOrderAliPay with the same orderId and amount it received.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).payOrderAliPay(orderId, amount);
    }

    @Override
    public Observable<BaseResponse<WePayRecharge>> rechargeWePay(String orderId, String amount) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).payOrderWePay(orderId, amount);
    }

    @Override
    public Observable<BaseResponse> rechargeAipei(String orderId, String amount) {
        // Unlike the other two payment routes, this one returns a bare BaseResponse with no typed
        // payload, so only the base response fields tell the caller the outcome.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).payOrderAipei(orderId, amount);
    }

    @Override
    public Observable<BaseResponse<GameTabList>> getOrderSearch(String word) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getOrderSearch(word);
    }

    @Override
    public Observable<BaseResponse<DrawList>> getCouponList(int pageNum, int pageSize, int orderPrice) {
        // orderPrice travels as an int alongside the paging values, so a fractional price has to
        // be converted by the caller before it reaches this method.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getCouponList(pageNum,  pageSize,  orderPrice);

    }

    /**
     * Runs when an observed lifecycle pauses, provided this model was registered with it. The body
     * only logs at debug level.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
