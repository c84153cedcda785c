/*
 * Fetches change-money data, submits a change for an items id, and pages through change records,
 * reporting each result to the view. Every request runs on the io scheduler, delivers on the main
 * thread, is bound to the view's lifecycle, and sends stream errors to mErrorHandler instead of
 * onNext. Only queryRecordList reads and moves the pageNum cursor; the other two calls keep no
 * state.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.ChangeMiaoContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeMoneyBean;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeRecordBean;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ChangeRecordList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ChangeMiaoPresenter extends BasePresenter<ChangeMiaoContract.Model, ChangeMiaoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Records requested per page; a shorter page marks the end of the list.
     */
    private int pageSize = 20;
    /**
     * Next record page to request, starting at 1.
     */
    private int pageNum = 1;

    @Inject
    public ChangeMiaoPresenter(ChangeMiaoContract.Model model, ChangeMiaoContract.View rootView) {
        super(model, rootView);
    }

    public void getChangeMoney() {
        mModel.getChangeMoney().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ChangeMoneyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ChangeMoneyBean> changeMoneyBeanBaseResponse) {
                        // A response that does not report success is dropped, so the view is
                        // called only with successful data.
                        if (changeMoneyBeanBaseResponse.isSuccess()) {
                            mRootView.onGetChangeMoneyComplete(changeMoneyBeanBaseResponse.getData());
                        }
                    }
                });

    }

    public void changeMoney(String itemsId) {
        mModel.changeMoney(itemsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse resInfo) {
                        // Both outcomes pass the server message to the view, through separate
                        // callbacks.
                        if (resInfo.isSuccess()) {
                            mRootView.onChangeMoneySuccess(resInfo.getMessage());
                        } else {
                            mRootView.onChangeMoneyFailed(resInfo.getMessage());
                        }
                    }
                });

    }


    public void queryRecordList(boolean isRefresh) {
        // Refresh restarts at page 1; a load-more call keeps the page after the last delivered
        // one.
        if (isRefresh) pageNum = 1;

        mModel.getChangeRecordList(pageNum, pageSize)
                .map(response -> {
                    if (response.isSuccess()) {
                        if (response.getData() == null) {
                            return (List<ChangeRecordList>) new ArrayList<ChangeRecordList>();
                        } else {
                            return response.getData().getChangeMoneyList();
                        }
                    } else {
                        return new ArrayList<ChangeRecordList>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ChangeRecordList>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ChangeRecordList> changeRecordLists) {
                        // Advanced only when a page arrives. Example: page 1 returns 20 records,
                        // pageNum becomes 2, no-more is false; page 2 returns 7, pageNum becomes
                        // 3, and 7 < 20 reports the end.
                        pageNum++;
                        mRootView.onRecordListSuccess(changeRecordLists, isRefresh, changeRecordLists.size() < pageSize);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base teardown.
        this.mErrorHandler = null;
    }
}
