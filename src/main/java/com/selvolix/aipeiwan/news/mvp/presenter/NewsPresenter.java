/*
 * Fetches the news list, banner images and category tags through the model and hands each result
 * to the view. Every query runs the same chain: map the BaseResponse to a plain list, run on the
 * IO scheduler, deliver on the main thread, bind the subscription to the view's lifecycle and
 * route errors to the injected RxErrorHandler. Only the news list keeps state between calls, a
 * page counter that refreshes reset.
 */
package com.selvolix.aipeiwan.news.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.news.mvp.contract.NewsContract;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBanner;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBannerItem;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsCategory;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsCategorytList;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsItem;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class NewsPresenter extends BasePresenter<NewsContract.Model, NewsContract.View> {
    /**
     * Injected after construction through the members injector; each subscriber is built with it,
     * so it has to be set before any query runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    private boolean isFirst = true;
    /**
     * Rows requested per page, and also the threshold below which the view is told there is no
     * more data.
     */
    private int pageSize = 20;
    /**
     * Next page to request; reset to 1 on refresh and advanced by one after each delivered page.
     */
    private int pageNum = 1;
    private int preEndIndex;

    @Inject
    public NewsPresenter(NewsContract.Model model, NewsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询新闻列表
     */
    public void queryNewsList(boolean isRefresh) {
        // Uses sort "2" and empty category and search strings as defaults.
        queryNewsList(isRefresh, "2", "", "");
    }

    /**
     * 查询新闻列表
     */
    public void queryNewsList(boolean isRefresh, String sort, String categoryId, String search) {

        // Resetting before the request is built makes a refresh always ask for page 1, however far
        // earlier loads went.
        if (isRefresh) {
            pageNum = 1;
        }

        mModel.queryNewsList(sort, categoryId, search, pageNum, pageSize)
                .map((BaseResponse<NewsList> response) -> {
                    if (response.isSuccess()) {
                        NewsList newsList = response.getData();
                        if (newsList != null) {
                            NewsList.ResultBean resultBean = newsList.getResult();
                            if (resultBean != null) {
                                return resultBean.getRows();
                            }
                        }
                    }
                    return new ArrayList<NewsItem>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<List<NewsItem>>(mErrorHandler) {
                    @Override
                    public void onNext(List<NewsItem> newsItems) {
                        // Advances even when the page is empty, so after pages 1 and 2 have
                        // loaded, the next non-refresh call asks for page 3.
                        ++pageNum;
                        // The third argument is true when the list is null or holds fewer than
                        // pageSize rows; for example, 19 rows with pageSize 20 gives true.
                        mRootView.onNewsListComplete(newsItems == null ? new ArrayList<>() : newsItems, isRefresh,
                                newsItems == null || newsItems.size() < pageSize);
                    }
                });
    }

    /**
     * 查询新闻轮播图
     */
    public void queryNewsBanners() {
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
     * 查询新闻标签
     */
    public void queryNewsTags() {
        mModel.getNewsCategorytList()
                .map((BaseResponse<NewsCategorytList> response) -> {
                    if (response.isSuccess()) {
                        NewsCategorytList newsCategorytList = response.getData();
                        if (newsCategorytList != null) {
                            List<NewsCategory> newsCategoryList = newsCategorytList.getList();
                            // A null category list is replaced with a new ArrayList so the extra
                            // entry can be appended; a list parsed from the response is modified
                            // in place.
                            newsCategoryList = newsCategoryList == null ? new ArrayList<>() : newsCategoryList;
                            NewsCategory newsCategory = new NewsCategory();
                            newsCategory.setCategoryName("全部");
                            newsCategory.setCategoryId("");
                            // Inserting at size() appends, so the 全部 entry with an empty id comes
                            // last; its empty id equals the empty categoryId the default news
                            // query sends.
                            newsCategoryList.add(newsCategoryList.size(), newsCategory);
                            return newsCategoryList;
                        }
                    }
                    // A failed response or missing data yields an empty list without the extra
                    // entry.
                    return new ArrayList<NewsCategory>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<List<NewsCategory>>(mErrorHandler) {
                    @Override
                    public void onNext(List<NewsCategory> categories) {
                        mRootView.onNewsTagComplete(categories);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; a query started after this would build its subscriber
        // with a null handler.
        this.mErrorHandler = null;
    }
}
