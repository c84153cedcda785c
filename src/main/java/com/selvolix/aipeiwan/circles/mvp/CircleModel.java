/*
 * Network side of the circles feature: each of its four calls fetches the CircleService Retrofit
 * interface from the injected repository manager and returns that service's Observable unchanged,
 * adding no threading, mapping or error handling. CirclePresenter subscribes to these Observables
 * and chooses the threads, so no request is sent until that subscription.
 */
package com.selvolix.aipeiwan.circles.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.circles.mvp.entity.Comment;
import com.selvolix.aipeiwan.circles.mvp.entity.UserDynamic;
import com.selvolix.aipeiwan.circles.mvp.entity.UserDynamicList;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * ================================================
 * Circles模块的 Model 层 实现 {@link CircleContract.Model}
 *
 */
@FragmentScope
public class CircleModel extends BaseModel implements CircleContract.Model {
    @Inject
    public CircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs only if this model is registered as a lifecycle observer, and at ON_PAUSE it just
     * writes a debug log; it releases nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    /**
     * 根据用户ID查询用户动态列表
     */
    @Override
    public Observable<BaseResponse<UserDynamicList>> queryUserDynamicList(String id, int pageNum, int pageSize){
        // The id argument goes to the form field named id, and pageNum and pageSize pass straight
        // through, so paging state lives in the caller.
        return mRepositoryManager.obtainRetrofitService(CircleService.class).queryUserDynamicList(id,pageNum,pageSize);
    }

    /**
     * 评论
     */
    @Override
    public Observable<BaseResponse<Comment>> sendComment(String content, String dynamicId) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).sendComment(content,dynamicId);
    }

    /**
     * 点赞
     */
    @Override
    public Observable<BaseResponse<UserDynamic>> userDynamicLike(String userDynamicId) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).userDynamicLike(userDynamicId);
    }

    /**
     * 删除动态
     */
    @Override
    public Observable<BaseResponse> deleteUserDynamic(String userDynamicId) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).deleteUserDynamic(userDynamicId);
    }
}
