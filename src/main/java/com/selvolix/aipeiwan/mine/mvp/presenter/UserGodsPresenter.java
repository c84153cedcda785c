/*
 * Presenter for a user's paged list of gods and for looking up game label names. loadGodsByUserId
 * keeps a page counter across calls: a refresh resets it to 1, each delivered page advances it,
 * and the view is told whether the page was the last. Responses are unwrapped on the io thread,
 * delivered on the main thread and bound to the view's lifecycle, with stream errors sent to the
 * injected RxErrorHandler. A response with isSuccess() false becomes an empty list rather than a
 * failure callback.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabel;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.Gods;
import com.selvolix.aipeiwan.mine.mvp.contract.UserGodsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class UserGodsPresenter extends BasePresenter<UserGodsContract.Model, UserGodsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Page state kept between loadGodsByUserId calls; pageNum is the page the next request asks
     * for.
     */
    private int pageSize = 20, pageNum = 1;

    @Inject
    public UserGodsPresenter(UserGodsContract.Model model, UserGodsContract.View rootView) {
        super(model, rootView);
    }

    public void loadGodsByUserId(boolean isRefresh, int userId) {
        // The reset happens before the request is built, so a refresh always asks for page 1.
        if (isRefresh) {
            pageNum = 1;
        }
        mModel.loadGodsByUserId(userId, pageNum, pageSize).map(new Function<BaseResponse<Gods>, List<God>>() {
            @Override
            public List<God> apply(@NonNull BaseResponse<Gods> entityBaseResponse) throws Exception {
                if (entityBaseResponse.isSuccess()) {
                    Gods gods = entityBaseResponse.getData();
                    // The list sits two levels down, inside the gods object of the Gods wrapper.
                    List<God> godList = gods.getGods().getGods();
                    return godList;
                }
                // An unsuccessful response yields an empty list, which the view sees as a last
                // page because 0 is less than pageSize.
                return new ArrayList<>();
            }
        }).map(new Function<List<God>, List<God>>() {
            @Override
            public List<God> apply(@NonNull List<God> gods) throws Exception {
                for (God god : gods) {
                    // Copies each god's game company onto the god itself.
                    god.setCompany(god.getGame().getCompany());
                }
                return gods;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<List<God>>
                (mErrorHandler) {

            @Override
            public void onNext(List<God> gods) {
                if (gods == null) {
                    gods = new ArrayList<>();
                }
                // Advances for every delivered list, including the empty one from an unsuccessful
                // response; after a refresh loads page 1, pageNum becomes 2.
                pageNum += 1;
                // The last argument marks the final page: 12 items against a page size of 20 gives
                // true, a full 20 gives false.
                mRootView.onLoadGodsByUserId(gods, isRefresh, gods.size() < pageSize);
            }
        });
    }

    /**
     * 根据标签id获取标签信息
     *
     * @param ids
     */
    public void getGameLabelByLabelIds(String ids, int position) {
        mModel.getGameLabelByLabelIds(ids).map(new Function<BaseResponse<GameLabelList>, List<String>>() {
            @Override
            public List<String> apply(@NonNull BaseResponse<GameLabelList> entityBaseResponse) throws Exception {

                if (entityBaseResponse.isSuccess()) {
                    GameLabelList labelNames = entityBaseResponse.getData();
                    List<GameLabel> list = labelNames.getList();
                    List<String> lists = new ArrayList<>();
                    for (GameLabel item : list) {
                        lists.add(item.getLabelName());
                    }
                    return lists;
                }
                return new ArrayList<>();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<List<String>>
                (mErrorHandler) {

            @Override
            public void onNext(List<String> lists) {
                // position is passed back unchanged so the view can match the names to the entry
                // that asked for them.
                mRootView.onGameLabelSuccess(lists, position);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
