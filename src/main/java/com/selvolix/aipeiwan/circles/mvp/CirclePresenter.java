/*
 * Drives the circles screen: each public method starts one CircleContract.Model request on the IO
 * scheduler, delivers the result on the Android main thread, binds it to the view's lifecycle and
 * hands stream errors to the injected RxErrorHandler through ErrorHandleSubscriber. Only the
 * dynamic-list query reports a non-success response to the view; comment, like and delete act only
 * on success and pass back the position the caller gave. pageNum is the one piece of state shared
 * across calls, advanced by the list query and reset by a refresh.
 */
package com.selvolix.aipeiwan.circles.mvp;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.circles.mvp.entity.Comment;
import com.selvolix.aipeiwan.circles.mvp.entity.UserDynamic;
import com.selvolix.aipeiwan.circles.mvp.entity.UserDynamicList;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * Circles模块的 Presenter 层
 *
 */
@FragmentScope
public class CirclePresenter extends BasePresenter<CircleContract.Model, CircleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Rows asked for per page; the list query also compares the returned row count with it to
     * decide whether the last page was reached.
     */
    private int pageSize = 20;//每次获取20条数据
    /**
     * Next page to request, starting at 1; it survives between calls, so successive non-refresh
     * queries walk forward page by page.
     */
    private int pageNum = 1;//第一页
    @Inject
    public CirclePresenter(CircleContract.Model model, CircleContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询用户动态列表
     */
    public void queryUserDynamicList(boolean isRefresh, String currentUserId, String userId) {
        // A refresh restarts at page 1 before the request is built; a load-more keeps whatever
        // page the last successful query left.
        if(isRefresh){
            pageNum = 1;//刷新时改为第一页
        }
        mModel.queryUserDynamicList(currentUserId,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserDynamicList>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<UserDynamicList> response) {
                        // Only a delivered page moves paging forward, so a failed page is asked
                        // for again.
                        if(response.isSuccess()){
                            pageNum++;
                            List<UserDynamic> userDynamicList = response.getData().getResult().getRows();
                            // The initial true is overwritten by both branches below; a null row
                            // list counts as the end, and exactly pageSize rows, e.g. 20 of 20,
                            // leave isEnd false so the view may ask again.
                            boolean isEnd = true;
                            if(userDynamicList == null || userDynamicList.size()<pageSize){ //若不足20则说明已经是最后一页了
                                isEnd = true;
                            }else{ //满20条时是否是最后一页不知道。
                                isEnd = false;
                            }
                            // isRefresh is passed through unchanged so the view can tell a refresh
                            // result from a next-page result.
                            mRootView.onQueryUserDynamicListComplete(userDynamicList,isRefresh,isEnd);
                        }else{
                            mRootView.onQueryUserDynamicListFailed(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the handler.
        mErrorHandler = null;
    }

    /**
     *  发送评论
     */
    public void sendContent(String content, String dynamicId, int pos) {
        mModel.sendComment(content, dynamicId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Comment>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<Comment> response) {
                        if(response.isSuccess()){
                            // content and pos are the caller's own arguments echoed back; the
                            // response's Comment body is not read, and a non-success response
                            // never reaches the view.
                            mRootView.onSendContentSuccess(content,pos);
                        }
                    }
                });
    }

    /**
     *  点赞
     */
    public void userDynamicLike(String usd,int pos) {
        mModel.userDynamicLike(usd).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserDynamic>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserDynamic> response) {
                        if(response.isSuccess()){
                            // Reads the liker names from the returned UserDynamic and pairs them
                            // with the caller's adapter position.
                            mRootView.onUserDynamicLikeSuccess(response.getData().getLikeUserNames(),pos);
                        }
                    }
                });
    }

    /**
     * 删除动态系列
     */
    public void deleteUserDynamic(String userDynamicId, int pos) {
        mModel.deleteUserDynamic(userDynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.isSuccess()){
                            // Only success notifies the view, with the position the caller
                            // supplied rather than anything from the response.
                            mRootView.onDeleteUserDynamicSuccess(pos);
                        }
                    }
                });
    }
}
