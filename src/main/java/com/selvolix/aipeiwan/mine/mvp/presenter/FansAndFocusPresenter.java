/*
 * Loads a fans-or-follows list one page at a time, filtered by a type code and a search key, and
 * hands each page to the view. fansOrFocusByType runs the model request on an io thread, reduces
 * the response to a list of rows in map, and delivers it on the main thread, with the subscription
 * tied to the view's lifecycle. The pageNum field carries paging state between calls: a refresh
 * resets it, and each page with a non-null result moves it forward.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.FansAndFocusContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FansAndFocus;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FansOrFocus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class FansAndFocusPresenter extends BasePresenter<FansAndFocusContract.Model, FansAndFocusContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Rows asked for per page, and the size below which a page counts as the last one.
     */
    private int pageSize = 20;
    /**
     * 1-based number of the next page to request.
     */
    private int pageNum = 1;

    @Inject
    public FansAndFocusPresenter(FansAndFocusContract.Model model, FansAndFocusContract.View rootView) {
        super(model, rootView);
    }

    public void fansOrFocusByType(final boolean isRefresh, int type, String key) {
        // A refresh starts again at page 1, and a load-more call continues from the page the last
        // successful load left.
        if (isRefresh) pageNum = 1;
        // A null or empty key is replaced with an empty string, so the model never receives null
        // for it.
        if (StringUtils.isEmpty(key)) key = "";
        mModel.getFansOrFocusByType(type, key, pageNum, pageSize)
                .map(new Function<BaseResponse<FansAndFocus>, List<FansOrFocus>>() {
                    @Override
                    public List<FansOrFocus> apply(BaseResponse<FansAndFocus> response) throws Exception {
                        if (response.isSuccess()) {
                            FansAndFocus fansAndFocus = response.getData();
                            if (fansAndFocus == null || fansAndFocus.getResult() == null) return new ArrayList<>();
                            // The page advances here, inside map on the io thread, only when a
                            // result object arrived; a null body or null result returns an empty
                            // list and keeps the same page.
                            pageNum++;
                            return fansAndFocus.getResult().getRows();
                        }
                        // An unsuccessful response becomes an empty list, reported as the last
                        // page; pageNum stays on the same page.
                        return new ArrayList<>();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<FansOrFocus>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FansOrFocus> fansOrFocuses) {
                        // A page shorter than pageSize marks the end: 20 rows with pageSize 20
                        // means more may follow, while 7 rows or an empty list set the last-page
                        // flag.
                        mRootView.onGetFansOrFocusSuccess(fansOrFocuses, isRefresh, fansOrFocuses == null || fansOrFocuses.size() < pageSize);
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
