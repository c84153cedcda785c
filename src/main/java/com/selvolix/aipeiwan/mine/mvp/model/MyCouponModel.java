/*
 * Fetches the user's coupons for the coupon screen's presenter. Each call asks the repository
 * manager for the UserService Retrofit proxy and returns its Observable unchanged, so threading,
 * errors and unwrapping the BaseResponse envelope are left to the subscriber.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.MyCouponContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.DrawList;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 我的优惠券: the user's coupons, forwarded to user/coupon/getCouponList.
 */
@ActivityScope
public class MyCouponModel extends BaseModel implements MyCouponContract.Model {
    @Inject
    public MyCouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * status, pageNum and pageSize go to the service unchanged and in this order.
     */
    @Override
    public Observable<BaseResponse<DrawList>> getCouponList(int status, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCouponList(status, pageNum, pageSize);
    }
}
