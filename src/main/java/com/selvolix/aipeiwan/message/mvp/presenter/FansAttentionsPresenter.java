/*
 * Requests pages of the fans list for a fragment-scoped view and keeps a page cursor between
 * calls. loadFansList reads the raw response body as a string and logs it. It advances pageNum
 * only after that read succeeds, so a failed read or a network error leaves the cursor where it
 * was. pageNum and pageSize live on the presenter and change on the main thread in onNext. Nothing
 * is sent back to the view.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import android.util.Log;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.message.mvp.contract.FansAttentionsContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class FansAttentionsPresenter extends BasePresenter<FansAttentionsContract.Model, FansAttentionsContract.View> {


    /**
     * Page size used for every request; pageNum starts at 1 and rises by one for each page that
     * was read successfully.
     */
    private int pageSize = 20;
    private int pageNum = 1;


    @Inject
    public FansAttentionsPresenter(FansAttentionsContract.Model model, FansAttentionsContract.View rootView) {
        super(model, rootView);
    }



    /**
     * Example: after two successful loads pageNum is 3, so a call without refresh requests page 3
     * with size 20, while a refresh call requests page 1. The first two loadList arguments are the
     * same on every call.
     */
    public void loadFansList(boolean refresh) {
        // a refresh restarts paging
        if (refresh) {
            pageNum = 1;
        }

        mModel.loadList(1, "", pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<ResponseBody>() {
                    // The Disposable is not kept; the lifecycle binding above is what ends the
                    // stream.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            // string() reads the whole body and closes it, so the body can be
                            // consumed only once; an IOException here skips the pageNum increment.
                            String str = response.string();
                            Log.i("=====",str);
                            pageNum++;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged: pageNum stays unchanged and the view gets no
                        // callback.
                        Log.i("=====",e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
