/*
 * Loads system messages 20 at a time, deletes single messages, and calls upDateSystemMsg once
 * after the first page reaches the view. pageNum is shared across calls. A refresh resets it to 1,
 * and each successful response moves it forward, so repeated loadMessageList(false) calls walk
 * through the pages. Every request runs on an io thread, reports on the main thread and is bound
 * to the view's lifecycle.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.mvp.contract.SystemMessageContract;
import com.selvolix.aipeiwan.message.mvp.model.entity.SystemMessage;
import com.selvolix.aipeiwan.message.mvp.model.entity.SystemMsgList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.Model, SystemMessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Next page to request, starting at 1. It is incremented inside map, on the io thread, when a
     * successful reply arrives.
     */
    private int pageNum = 1;
    /**
     * Cleared after the first delivery, so upDateSystemMsg runs at most once per presenter.
     */
    private boolean isFirst = true;

    @Inject
    public SystemMessagePresenter(SystemMessageContract.Model model, SystemMessageContract.View rootView) {
        super(model, rootView);
    }

    public void loadMessageList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // Page size is fixed at 20. For example, a refresh asks for page 1 and moves pageNum to 2,
        // then the next non-refresh call asks for page 2.
        mModel.loadList(pageNum, 20)
                .map((Function<BaseResponse<SystemMsgList>, List<SystemMessage>>) response -> {
                    // A failed response arrives as an empty list, and the page number does not
                    // advance.
                    if (response.isSuccess()) {
                        pageNum++;
                        return response.getData().result.rows;
                    }
                    return new ArrayList<>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SystemMessage>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SystemMessage> list) {
                        mRootView.onLoadSuccess(list);
                        // Also triggered when that first delivery is the empty list from a failed
                        // response.
                        if (isFirst){
                            upDateSystemMsg();
                            isFirst = false;
                        }
                    }
                });
    }

    /**
     * position is not sent to the server. It is carried through so the view can tell which row the
     * result belongs to.
     */
    public void deleSystemMsg(long id, final int position) {
        mModel.deleSystemMsg(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.onDeleSystemMsgSuccess(baseResponse,position);

                    }
                });
    }

    /**
     * The reply is not used, and errors go to the shared error handler.
     */
    public void upDateSystemMsg() {
        mModel.upDateSystemMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                    }
                });

    }
}
