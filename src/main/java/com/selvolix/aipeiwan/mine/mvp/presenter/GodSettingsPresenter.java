/*
 * Drives a settings screen. It pages through the gods listed for a user, turns label ids into
 * label names for one list position, updates an open flag, and reads and updates the user's phone
 * number and wx value. Each request runs on an io thread, is observed on the main thread, and is
 * bound to the view's lifecycle, with errors going to the injected RxErrorHandler. Which view
 * callback runs depends on the response's success flag. Only loadGodsByUserId keeps state between
 * calls, namely the next page in pageNum.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabel;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.Gods;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.contract.GodSettingsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GodSettingsPresenter extends BasePresenter<GodSettingsContract.Model, GodSettingsContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Gods asked for per page, and the size below which a page counts as the last one.
     */
    private int pageSize = 20;
    private int pageNum = 1;

    @Inject
    public GodSettingsPresenter(GodSettingsContract.Model model, GodSettingsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Two map steps run in order on the io thread: the first unwraps the page of gods, and the
     * second copies each god's game company onto the god.
     */
    public void loadGodsByUserId(int userId, final boolean isRefresh) {
        // A refresh starts again at page 1; otherwise the page that the last onNext left is used.
        if (isRefresh) pageNum = 1;
        mModel.loadGodsByUserId(userId, pageNum, pageSize)
                .map(new Function<BaseResponse<Gods>, List<God>>() {
                    @Override
                    public List<God> apply(BaseResponse<Gods> roomInfoBaseResponse) throws Exception {
                        if (roomInfoBaseResponse.isSuccess()) {
                            // A successful response is unwrapped without null checks, so its data
                            // and the nested gods object must both be present.
                            Gods rooms = roomInfoBaseResponse.getData();
                            return rooms.getGods().getGods();
                        }
                        return new ArrayList<>();
                    }
                }).map(new Function<List<God>, List<God>>() {
            @Override
            public List<God> apply(List<God> gods) throws Exception {
                // Each god gets the company of its own game, so the view can read it from the god;
                // an empty list passes through without change.
                for (God god : gods) {
                    god.setCompany(god.getGame().getCompany());
                }
                return gods;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<God>>(mErrorHandler) {
                    @Override
                    public void onNext(List<God> gods) {
                        // A null list becomes an empty one, so the size check below always has a
                        // list to read.
                        if (gods == null) gods = new ArrayList<>();
                        // The page advances on every list delivered, including the empty one built
                        // from an unsuccessful response.
                        pageNum++;
                        // Argument order is list, last-page flag, refresh flag: 20 gods with
                        // pageSize 20 pass false, and 12 gods pass true.
                        mRootView.onLoadGodsByUserId(gods, gods.size() < pageSize, isRefresh);
                    }
                });
    }

    /**
     * Resolves the label ids string into label names and returns them with position, so the view
     * can attach them to the matching item.
     */
    public void getGameLabelByLabelIds(String labelIds, final int position) {
        mModel.getGameLabelByLabelIds(labelIds).map(new Function<BaseResponse<GameLabelList>, List<String>>() {
            @Override
            public List<String> apply(BaseResponse<GameLabelList> listBaseResponse) throws Exception {
                if (listBaseResponse.isSuccess()) {
                    GameLabelList gameLabelList = listBaseResponse.getData();
                    List<GameLabel> gameLabels = gameLabelList.getList();
                    List<String> labelNames = new ArrayList<>();
                    // One name is added per label, in the order the response lists them.
                    for (GameLabel gameLabel : gameLabels) {
                        labelNames.add(gameLabel.getLabelName());
                    }
                    return labelNames;
                }
                return new ArrayList<>();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    @Override
                    public void onNext(List<String> strings) {
                        // position is passed back unchanged from the call that made the request.
                        mRootView.onGameLabelSuccess(strings, position);
                    }
                });
    }

    /**
     * Sends the open value to the model as given; the view hears about either completion or the
     * server's message.
     */
    public void updateIsOpen(int userId, String isOpen) {
        mModel.updateIsOpen(userId, isOpen).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A failure is reported through onSettingsError, the same callback the
                        // basic-info update uses.
                        if (response.isSuccess())
                            mRootView.onUpdateIsOpenComplete();
                        else
                            mRootView.onSettingsError(response.getMessage());
                    }
                });
    }

    /**
     * Sends the phone number and the wx value together in one update request.
     */
    public void updateUserBasicInfo(String phoneNumber, String wx) {
        mModel.updateUserBasicInfo(phoneNumber, wx).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess())
                            mRootView.onUpdateUserBasicInfoSuccess();
                        else
                            mRootView.onSettingsError(response.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the destroyed presenter no longer holds the handler.
        this.mErrorHandler = null;
    }

    /**
     * Fetches basic user info. A successful response passes its data to the view; otherwise the
     * server message goes to the view's error callback.
     */
    public void getUserBasicInfo(int userId){
        mModel.getUserBaseInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        if (response.isSuccess())
                            mRootView.onuserinfosuccess(response.getData());
                        else
                            mRootView.onuserinfoerror(response.getMessage());
                    }
                });
    }
}
