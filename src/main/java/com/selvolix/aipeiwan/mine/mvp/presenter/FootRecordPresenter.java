/*
 * Loads visit and foot records page by page and deletes all of them, sending the results to the
 * view. Both calls run the model request on an io thread, switch to the main thread, bind the
 * subscription to the view's lifecycle, and route errors to the injected RxErrorHandler through
 * ErrorHandleSubscriber. queryFootRecordList keeps the next page number in pageNum between calls.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.FootRecordContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecord;
import com.selvolix.aipeiwan.mine.mvp.model.entity.VisitAndFootRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FootRecordPresenter extends BasePresenter<FootRecordContract.Model, FootRecordContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Records asked for per page, and the size below which a page counts as the last one.
     */
    private int pageSize = 20;
    private int pageNum = 1;

    @Inject
    public FootRecordPresenter(FootRecordContract.Model model, FootRecordContract.View rootView) {
        super(model, rootView);
    }

    public void queryFootRecordList(final boolean isRefresh) {
        // A refresh starts again at page 1, and a load-more call uses whatever page the previous
        // onNext left.
        if (isRefresh) pageNum = 1;
        mModel.queryFootRecordList(pageNum, pageSize).map(new Function<BaseResponse<VisitAndFootRecordBean>, List<VisitAndFootRecord>>() {
            @Override
            public List<VisitAndFootRecord> apply(BaseResponse<VisitAndFootRecordBean> response) throws Exception {
                if (response.isSuccess()) {
                    // A successful response with no data or no result gives an empty list instead
                    // of ending the stream with an error.
                    if (response.getData() == null) return new ArrayList<>();
                    if (response.getData().getResult() == null) return new ArrayList<>();
                    return response.getData().getResult().getVisitAndFootRecords();
                }
                return new ArrayList<>();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<VisitAndFootRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(List<VisitAndFootRecord> visitAndFootRecords) {
                        // The page advances on the main thread for every list delivered, including
                        // the empty list built from an unsuccessful response.
                        pageNum++;
                        // The last-page flag is set when fewer than pageSize records came back: 20
                        // of 20 leaves more to load, and 3 marks the end.
                        mRootView.onFootRecordSuccess(visitAndFootRecords, isRefresh, visitAndFootRecords.size() < pageSize);
                    }
                });
    }

    public void deleteAllFootRecord() {
        // Deletes every record in one request and leaves pageNum unchanged.
        mModel.deleteAllFootRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only a successful response reaches the view; an unsuccessful one ends
                        // with no callback.
                        if (response.isSuccess()) {
                            mRootView.deleteAllFootRecordComplete();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the destroyed presenter no longer holds the handler.
        this.mErrorHandler = null;
    }
}
