/*
 * Presenter that loads two paged lists, visit records and a collect list, both made of
 * VisitAndFootRecord items and both sent to the view's onVisitRecordSuccess. The two methods share
 * one pageNum counter and one pageSize of 20. A refresh resets the counter to 1 and each delivered
 * page advances it. Switching lists without a refresh therefore continues from the page number the
 * other list reached. Responses are unwrapped on the io thread, delivered on the main thread and
 * bound to the view's lifecycle, with stream errors going to the injected RxErrorHandler.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.VisitRecordContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecord;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class VisitRecordPresenter extends BasePresenter<VisitRecordContract.Model, VisitRecordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Shared by both queries; pageNum is the page the next request from either one asks for.
     */
    private int pageSize = 20, pageNum = 1;

    @Inject
    public VisitRecordPresenter(VisitRecordContract.Model model, VisitRecordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 加载访客信息
     *
     * @param isRefresh
     */
    public void queryVisitRecordList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        mModel.queryVisitRecordList(pageNum, pageSize).map(new Function<BaseResponse<VisitAndFootRecordBean>, List<VisitAndFootRecord>>() {
            @Override
            public List<VisitAndFootRecord> apply(@NonNull BaseResponse<VisitAndFootRecordBean> entityBaseResponse) throws Exception {

                if (entityBaseResponse.isSuccess()) {

                    // Missing data or a missing result becomes an empty list, the same as an
                    // unsuccessful response, so the view gets an empty last page instead of an
                    // error.
                    if (entityBaseResponse.getData() == null) {
                        return new ArrayList<>();
                    }
                    if (entityBaseResponse.getData().getResult() == null) {
                        return new ArrayList<>();
                    } else {
                        return entityBaseResponse.getData().getResult().getVisitAndFootRecords();
                    }
                }
                return new ArrayList<>();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<List<VisitAndFootRecord>>
                (mErrorHandler) {
            @Override
            public void onNext(List<VisitAndFootRecord> visitAndFootRecords) {
                // Increments for every delivered list, even an empty one; a refresh that loads
                // page 1 leaves pageNum at 2.
                pageNum = pageNum + 1;
                // isRefresh is passed through unchanged; the last argument is true when fewer than
                // 20 items came back, for example 7.
                mRootView.onVisitRecordSuccess(visitAndFootRecords, isRefresh, visitAndFootRecords.size() < pageSize);
            }
        });
    }

    /**
     * 获取收藏列表
     */
    public void queryCollectList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // Same unwrapping as the visit list, but against querycollectList; it advances the same
        // shared pageNum.
        mModel.querycollectList(pageNum, pageSize).map(new Function<BaseResponse<VisitAndFootRecordBean>, List<VisitAndFootRecord>>() {
            @Override
            public List<VisitAndFootRecord> apply(@NonNull BaseResponse<VisitAndFootRecordBean> entityBaseResponse) throws Exception {

                if (entityBaseResponse.isSuccess()) {

                    if (entityBaseResponse.getData() == null) {
                        return new ArrayList<>();
                    }
                    if (entityBaseResponse.getData().getResult() == null) {
                        return new ArrayList<>();
                    } else {
                        return entityBaseResponse.getData().getResult().getVisitAndFootRecords();
                    }
                }
                return new ArrayList<>();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<List<VisitAndFootRecord>>
                (mErrorHandler) {
            @Override
            public void onNext(List<VisitAndFootRecord> visitAndFootRecords) {
                pageNum = pageNum + 1;
                // Results go to onVisitRecordSuccess, the same callback the visit list uses.
                mRootView.onVisitRecordSuccess(visitAndFootRecords, isRefresh, visitAndFootRecords.size() < pageSize);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
