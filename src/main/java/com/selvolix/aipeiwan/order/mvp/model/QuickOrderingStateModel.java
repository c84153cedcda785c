/*
 * Activity-scoped model behind QuickOrderingStateContract.Model. Each method fetches
 * OrderingGodService from the repository manager and returns the service's Observable untouched,
 * keeping no state of its own. Every call is keyed by an order id except the label lookup, which
 * takes label ids.
 */
package com.selvolix.aipeiwan.order.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingStateContract;
import com.selvolix.aipeiwan.order.mvp.model.api.service.OrderingGodService;
import com.selvolix.aipeiwan.order.mvp.model.entity.QuickOrder;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class QuickOrderingStateModel extends BaseModel implements QuickOrderingStateContract.Model {

    @Inject
    public QuickOrderingStateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<QuickOrder>> getFastDetailInfo(String oderid) {
        // The parameter oderid is forwarded as is. This call and getGodListForOrder both parse
        // into QuickOrder, so that entity must fit both responses.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getFastDetailInfo(oderid);
    }

    @Override
    public Observable<BaseResponse<QuickOrder>> getGodListForOrder(String orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getGodListForOrder(orderId);
    }

    @Override
    public Observable<BaseResponse> userChooseGods(String orderId, String godId) {
        // The result is a bare BaseResponse, so the caller judges success from the base fields
        // alone.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).userChooseGods(orderId, godId);
    }

    @Override
    public Observable<BaseResponse> buyerConfirmOrder(String orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).buyerConfirmOrder(orderId);
    }

    @Override
    public Observable<BaseResponse<GameLabelList>> getGameLabelByLabelIds(String labelIds) {
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getGameLabelByLabelIds(labelIds);
    }

    /**
     * Fires on the pause event of a lifecycle this model observes, if it was registered; the body
     * only writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
