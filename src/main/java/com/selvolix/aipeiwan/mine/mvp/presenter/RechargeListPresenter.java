/*
 * Pages through the recharge history and hands each page to the view, along with whether it was a
 * refresh and whether the list has ended. pageNum carries state between calls: a refresh resets
 * it, and each delivered page advances it by one.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.mine.mvp.contract.RechargeListContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeHistory;
import com.selvolix.aipeiwan.mine.mvp.model.entity.RechargeHistoryList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RechargeListPresenter extends BasePresenter<RechargeListContract.Model, RechargeListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public RechargeListPresenter(RechargeListContract.Model model, RechargeListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * pageNum starts at 1, so a first call with isRefresh false asks for page 1, while a refresh
     * restarts from page 0.
     */
    private int pageSize = 20;
    private int pageNum = 1;

    public void rechargeList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 0;
        }
        // A failed response becomes an empty list. That still increments pageNum and reports the
        // end of the list, while a transport error leaves pageNum unchanged.
        mModel.rechargeList(pageNum, pageSize)
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.getData().getList().getRows();
                    } else {
                        return new ArrayList<RechargeHistory>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<RechargeHistory>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RechargeHistory> rechargeHistoryList) {
                        pageNum++;
                        // The end flag is true when fewer than pageSize rows arrive. With pageSize
                        // 20, a page of 13 rows marks the end, but a full page of 20 does not,
                        // even if no further rows exist.
                        mRootView.onRechargeListSuccess(rechargeHistoryList, isRefresh, rechargeHistoryList == null || rechargeHistoryList.size() < pageSize);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
