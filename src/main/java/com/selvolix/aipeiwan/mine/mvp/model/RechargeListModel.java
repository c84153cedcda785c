/*
 * Fetches pages of recharge history for the recharge list presenter. Each call gets the
 * UserService proxy from the repository manager and returns the service's Observable as it is, so
 * scheduling and error handling are left to whoever subscribes.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.RechargeListContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeHistoryList;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 充值明细: pages of the user's recharges, forwarded to recharge/getRechargeList.
 */
@ActivityScope
public class RechargeListModel extends BaseModel implements RechargeListContract.Model {
    @Inject
    public RechargeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<RechargeHistoryList>> rechargeList(int pageNo, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .rechargeList(pageNo, pageNum);
    }
}
