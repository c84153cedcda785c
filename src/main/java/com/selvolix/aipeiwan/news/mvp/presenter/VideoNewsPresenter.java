/*
 * Fetches banner images and two kinds of user dynamics, money dynamics and a typed dynamic list,
 * through the model and passes each to the view as a list. Each query maps the BaseResponse to its
 * inner list, falling back to an empty list when the response fails or data is missing. It
 * subscribes on the IO scheduler, observes on the main thread, binds to the view's lifecycle and
 * reports errors through the injected RxErrorHandler. Callers supply the paging for each dynamics
 * query.
 */
package com.selvolix.aipeiwan.news.mvp.presenter;

import android.util.Log;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.news.mvp.contract.VideoNewsContract;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBanner;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBannerItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class VideoNewsPresenter extends BasePresenter<VideoNewsContract.Model, VideoNewsContract.View> {
    /**
     * Field-injected after construction; subscribers are created with it, so it has to be set
     * before a query runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    private boolean isFirst = true;
    private int pageSize = 20;
    private int pageNum = 1;
    private int preEndIndex;

    @Inject
    public VideoNewsPresenter(VideoNewsContract.Model model, VideoNewsContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 查询新闻轮播图
     */
    public void queryNewsBanners() {
        // A null wrapper or a null list yields an empty list, so the view receives a list rather
        // than null.
        mModel.queryNewsBanners()
                .map((BaseResponse<NewsBanner> response) -> {
                    if (response.isSuccess()) {
                        NewsBanner newsBanner = response.getData();
                        if (newsBanner != null && newsBanner.getList() != null) {
                            return newsBanner.getList();
                        }
                    }
                    return new ArrayList<NewsBannerItem>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<List<NewsBannerItem>>(mErrorHandler) {
                    @Override
                    public void onNext(List<NewsBannerItem> newsBannerItems) {
                        mRootView.onNewsBannerComplete(newsBannerItems == null ? new ArrayList<>() : newsBannerItems);
                    }
                });
    }

    /**
     * 查询赚钱动态
     */
    public void getMoneyDynamicList(String userId, int pageNum, int pageSize) {
        // The pageNum and pageSize parameters shadow the fields of the same name, so the request
        // uses the caller's values and the fields stay unchanged.
        mModel.getMoneyDynamicList(userId, pageNum, pageSize)
                .map((BaseResponse<VideoResponse> response) -> {
                    if (response.isSuccess()) {
                        VideoResponse videoResponse = response.getData();
                        // Both the data and its dynamics list are null-checked, so the mapped
                        // value is a list rather than null.
                        if (videoResponse != null && videoResponse.getUserDynamics() != null) {
                            return videoResponse.getUserDynamics();
                        }
                    }
                    return new ArrayList<VideoResponse.UserDynamicsEntity>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<List<VideoResponse.UserDynamicsEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<VideoResponse.UserDynamicsEntity> videoEntities) {
                        mRootView.getMoneyDynamicListSuccess(videoEntities == null ? new ArrayList<>() : videoEntities);
                    }
                });
    }

    /**
     * 查询动态
     */
    public void queryDynamicList(String userId,String type, int pageNum, int pageSize) {
        // type is sent unchanged as a form field alongside the caller's paging values.
        mModel.queryDynamicList(userId,type, pageNum, pageSize)
                .map((BaseResponse<VideoResponse> response) -> {
                    if (response.isSuccess()) {
                        VideoResponse videoResponse = response.getData();
                        if (videoResponse != null && videoResponse.getUserDynamics() != null) {
                            return videoResponse.getUserDynamics();
                        }
                    }
                    return new ArrayList<VideoResponse.UserDynamicsEntity>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<List<VideoResponse.UserDynamicsEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<VideoResponse.UserDynamicsEntity> videoEntities) {
                        try {
                            // Hides the loading indicator before the list is delivered, even when
                            // the list is empty.
                            mRootView.onLoadingDismiss();
                            mRootView.getDynamicListSuccess(videoEntities == null ? new ArrayList<>() : videoEntities);
                        } catch (Exception e) {
                            Log.e("wk", e.toString());
                        }

                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; a query started later would construct its subscriber
        // with a null handler.
        this.mErrorHandler = null;
    }
}
