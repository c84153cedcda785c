/*
 * Loads the blocked-user list page by page and clears entries through the model, handing results
 * to the view on the main thread. Each request runs on the io scheduler, is bound to the view's
 * lifecycle, and sends stream errors to the injected RxErrorHandler. pageNum is the shared paging
 * cursor: queryBlackList resets it on refresh and advances it after each delivered page.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.BlackListContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Black;
import com.selvolix.aipeiwan.mine.mvp.model.entity.BlackBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BlackListPresenter extends BasePresenter<BlackListContract.Model, BlackListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Size of each requested page; a page shorter than this is reported to the view as the last
     * one.
     */
    private int pageSize = 20;
    /**
     * Next page to request, starting at 1.
     */
    private int pageNum = 1;

    @Inject
    public BlackListPresenter(BlackListContract.Model model, BlackListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询黑名单列表
     *
     * @param isRefresh :是否是刷新，刷新页码=1，加载页码++
     */
    public void queryBlackList(boolean isRefresh) {
        if (isRefresh) pageNum = 1;

        mModel.queryBlackList(pageNum, pageSize)
                .map(response -> {
                    if (response.isSuccess()) {
                        if (response.getData() == null) {
                            return (List<Black>) new ArrayList<Black>();
                        } else {
                            return response.getData().getBlackList();
                        }
                    } else {
                        return new ArrayList<Black>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Black>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Black> blackBeans) {
                        // Runs only when a page arrives, so a stream error leaves pageNum
                        // unchanged. Example: refresh sets 1, 20 items arrive, pageNum becomes 2
                        // and the no-more flag is false.
                        pageNum++;
                        mRootView.onBlackListSuccess(blackBeans, isRefresh, blackBeans.size() < pageSize);
                    }
                });
    }


    /**
     * 清空黑名单
     */
    public void cleanBlackList(String blackIds) {
        // A null or empty id string returns without sending a request.
        if (StringUtils.isEmpty(blackIds)) return;

        mModel.cleanBlackList(blackIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Passes the server message whether or not the response reports success.
                        mRootView.onCleanBlackListComplete(response.getMessage());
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
