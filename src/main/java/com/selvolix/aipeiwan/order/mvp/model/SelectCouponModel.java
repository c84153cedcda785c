/*
 * Serves the coupon presenter. BaseModel keeps the injected repository manager, and each
 * getCouponList() call obtains the OrderingGodService Retrofit interface from it. The service's
 * Observable is returned as is, with no mapping or caching here.
 */
package com.selvolix.aipeiwan.order.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.order.mvp.contract.SelectCouponContract;
import com.selvolix.aipeiwan.order.mvp.model.api.service.OrderingGodService;
import com.selvolix.aipeiwan.order.mvp.model.entity.DrawList;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The coupon picker's data (user/coupon/getCouponList). The three ints go to the service in the
 * order they come, as QuickOrderingModel does.
 */
@ActivityScope
public class SelectCouponModel extends BaseModel implements SelectCouponContract.Model {

    @Inject
    public SelectCouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DrawList>> getCouponList(int pageNum, int pageSize, int status) {
        // pageNum, pageSize and status are not checked here. Any range limits are left to the
        // service.
        return mRepositoryManager.obtainRetrofitService(OrderingGodService.class).getCouponList(pageNum, pageSize, status);
    }
}
