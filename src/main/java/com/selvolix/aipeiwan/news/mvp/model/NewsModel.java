/*
 * Model for the news screen. Each query fetches the NewsService Retrofit interface from the
 * repository manager held by BaseModel and returns the service's Observable as is, so threading,
 * errors and unwrapping of BaseResponse are left to whoever subscribes. Beyond that manager it
 * keeps no state.
 */
package com.selvolix.aipeiwan.news.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.news.mvp.contract.NewsContract;
import com.selvolix.aipeiwan.news.mvp.model.api.service.NewsService;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBanner;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsCategorytList;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsList;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**   
* @Description: 新闻Model
*/
@FragmentScope
public class NewsModel extends BaseModel implements NewsContract.Model {

    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs only if this model is added as a lifecycle observer, and then it only writes a log
     * line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<NewsList>> queryNewsList(String type, String key, String cacheKey, int page, int pageSize) {
        // All five arguments reach the service unchanged and in the same order.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).queryNewsList(type,key,cacheKey,page, pageSize);
    }

    @Override
    public Observable<BaseResponse<NewsBanner>> queryNewsBanners() {
        // The service is fetched again on every call, and no result is cached here.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).queryNewsBanners();
    }

    @Override
    public Observable<BaseResponse<NewsCategorytList>> getNewsCategorytList() {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getNewsCategorytList();
    }
}
