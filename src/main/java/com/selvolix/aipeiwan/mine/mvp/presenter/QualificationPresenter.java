/*
 * Loads the reference data a game qualification form needs and submits or updates that
 * qualification, passing every result to the view. Every method follows one path: it asks mModel
 * for an Observable, runs it on the io scheduler, delivers it on the Android main thread, ties it
 * to the view's lifecycle, and subscribes with an ErrorHandleSubscriber built from the shared
 * mErrorHandler. A server-side failure takes one of two forms. Some methods flatten it into an
 * empty collection before it reaches the view. Others route it to a separate Failed callback that
 * carries the server message. onDestroy clears mErrorHandler, so every request must start before
 * that call.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuan;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuanList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabel;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GodVoice;
import com.selvolix.aipeiwan.core.mvp.model.entity.GodVoiceList;
import com.selvolix.aipeiwan.core.util.RequestParameter;
import com.selvolix.aipeiwan.mine.mvp.contract.QualificationInfoContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.MyGame;
import com.selvolix.aipeiwan.mine.mvp.model.entity.PriceSection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class QualificationPresenter extends BasePresenter<QualificationInfoContract.Model, QualificationInfoContract.View> {
    /**
     * Filled by field injection after the constructor runs, so it is still null inside the
     * constructor. Every request method hands it to its ErrorHandleSubscriber, which receives
     * network and mapping errors instead of onNext.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public QualificationPresenter(QualificationInfoContract.Model model, QualificationInfoContract.View rootView) {
        super(model, rootView);
    }

    public void getGameDuanByGameId(String gameId) {
        // subscribeOn moves the request onto the io scheduler and observeOn brings the result back
        // to the main thread, so the view callback may touch widgets. The lifecycle binding
        // disposes the stream when the view ends, which keeps late responses away from it. A
        // response whose isSuccess is false becomes an empty list, so the view gets
        // onGetGameDuanByGameIdSuccess either way. It cannot tell a failure from a game with no
        // entries.
        mModel.getGameDuanByGameId(gameId)
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.getData().getList();
                    } else {
                        return new ArrayList<GameDuan>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<GameDuan>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GameDuan> gameTabList) {
                        mRootView.onGetGameDuanByGameIdSuccess(gameTabList);
                    }
                });
    }

    public void getVoiceFeature() {
        // Same flow as getGameDuanByGameId: a failed response reaches the view as an empty
        // GodVoice list through onGetVoiceFeatureSuccess, never through a separate failure call.
        mModel.getVoiceFeature()
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.getData().getGodVoiceList();
                    } else {
                        return new ArrayList<GodVoice>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<GodVoice>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GodVoice> gameTabList) {
                        mRootView.onGetVoiceFeatureSuccess(gameTabList);
                    }
                });
    }

    public void getGameLabelByGameId(String gameId) {
        mModel.getGameLabelByGameId(gameId)
                .map(new Function<BaseResponse<GameLabelList>, Map<String, Integer>>() {
                    @Override
                    public Map<String, Integer> apply(BaseResponse<GameLabelList> response) {
                        if (response.isSuccess()) {
                            List<GameLabel> gameLabels = response.getData().getList();
                            Map<String, Integer> map = new HashMap<>();
                            for (GameLabel label : gameLabels) {
                                map.put(label.getLabelName(),label.getLabelId());
                            }
                            return map;
                        } else {
                            return new HashMap<>(0);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Map<String, Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Integer> map) {
                        mRootView.onGameLabelSuccess(map);
                    }
                });
    }

    /**
     * Unlike the map-based methods, this one passes the raw response to onNext. A server-side
     * failure goes to onGetTabListFailed with the server message, while transport errors reach
     * only mErrorHandler.
     */
    public void getOrderSearch(String id) {
        mModel.getOrderSearch(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GameTabList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GameTabList> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetTabListSuccess(response.getData());
                        } else {
                            mRootView.onGetTabListFailed(response.getMessage());
                        }
                    }
                });
    }

    public void qualificationInfo(List<RequestParameter> list, String imgUrl, String masterId, String token) {
        // Both success and server failure report through onQualificationSuccess and
        // onQualificationFailed. qualificationInfo2 and updateGod2 use the same pair, so the view
        // cannot tell from the callback which submission finished.
        mModel.qualificationInfo(list, imgUrl, masterId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onQualificationSuccess();
                        } else {
                            mRootView.onQualificationFailed(response.getMessage());
                        }
                    }
                });
    }

    public void qualificationInfo2(List<RequestParameter> list, String imgUrl, String masterId, String token) {
        // Takes the same arguments in the same order as qualificationInfo and differs only in the
        // model method it calls.
        mModel.qualificationInfo2(list, imgUrl, masterId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onQualificationSuccess();
                        } else {
                            mRootView.onQualificationFailed(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 陪玩师 修改资料
     */
    public void updateGod2(List<RequestParameter> list, String token, String masterId, String imgUrl) {
        // Mind the argument order: token, masterId, imgUrl, whereas qualificationInfo takes
        // imgUrl, masterId, token. They are passed to the model in the order received, and all
        // three are Strings, so swapping them at a call site still compiles.
        mModel.updateGod2(list, token, masterId, imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onQualificationSuccess();
                        } else {
                            mRootView.onQualificationFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to the ErrorHandleSubscriber default, so the error still
                        // reaches mErrorHandler and no view callback fires on a transport error.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing mErrorHandler here means any request started afterwards would build its
        // subscriber with a null handler, so no request method should run once the view is
        // destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void getGamePriceSection(String gameId) {
        // A server failure goes to onGetGamePriceSectionFailed with its message. On success the
        // PriceSection data is passed on with no checks here.
        mModel.getGamePriceSection(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PriceSection>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PriceSection> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetGamePriceSectionSuccess(response.getData());
                        } else {
                            mRootView.onGetGamePriceSectionFailed(response.getMessage());
                        }
                    }
                });
    }

    public void getGameByGameId(String gameId) {
        // Same success and failure split as getGamePriceSection, carrying the MyGame data for one
        // gameId.
        mModel.getGameByGameId(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyGame>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyGame> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetGameByGameIdSuccess(response.getData());
                        } else {
                            mRootView.onGetGameByGameIdFailed(response.getMessage());
                        }
                    }
                });
    }

    public void getOrderSearch2(String id) {
        // Mirrors getOrderSearch but calls a different model method and reports through its own
        // onGetOrderSearch2Success and onGetOrderSearch2Failed pair, so the view can handle the
        // two tab lists separately.
        mModel.getOrderSearch2(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GameTabList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GameTabList> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetOrderSearch2Success(response.getData());
                        } else {
                            mRootView.onGetOrderSearch2Failed(response.getMessage());
                        }
                    }
                });
    }
}
