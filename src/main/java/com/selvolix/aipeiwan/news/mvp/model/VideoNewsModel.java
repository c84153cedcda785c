/*
 * Model for the video news screen. Each query fetches the NewsService Retrofit interface from
 * BaseModel's repository manager and returns its Observable without change. Subscribers deal with
 * threads, errors and the BaseResponse wrapper. Apart from that manager it holds no state.
 */
package com.selvolix.aipeiwan.news.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.news.mvp.contract.VideoNewsContract;
import com.selvolix.aipeiwan.news.mvp.model.api.service.NewsService;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBanner;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**   
* @Description: 视频新闻Model
*/
@FragmentScope
public class VideoNewsModel extends BaseModel implements VideoNewsContract.Model {

    @Inject
    public VideoNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs only if this model is registered as a lifecycle observer, and it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<NewsBanner>> queryNewsBanners() {
        // Uses the same banner call on NewsService that NewsModel uses.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).queryNewsBanners();
    }

    @Override
    public Observable<BaseResponse<VideoResponse>> getMoneyDynamicList(String id, int currentPage, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getMoneyDynamicList(id,1,999);
    }

    @Override
    public Observable<BaseResponse<VideoResponse>> queryDynamicList(String id, String plateId, int currentPage, int pageSize) {
        // Forwards all four arguments unchanged and in order.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).queryDynamicList(id,plateId,currentPage,pageSize);
    }
}
