/*
 * Presents the god-ordering fragment. Each public method sends one request through the model, does
 * any mapping on an io thread, and calls the matching view callback on the main thread, with the
 * subscription bound to the view's lifecycle. Stream errors go to the injected error handler
 * rather than to the view. Some methods turn a failed response into an empty list, so the view
 * cannot tell failure from no data; others pass the whole response and call separate success and
 * failure callbacks. Paging state for filterOrders lives in pageNum and pageSize.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameById;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuan;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabel;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.order.mvp.contract.OrderingGodContract;
import com.selvolix.aipeiwan.order.mvp.model.entity.FastDetailOrderList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class OrderingGodPresenter extends BasePresenter<OrderingGodContract.Model, OrderingGodContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    private boolean isFirst = true;
    private int preEndIndex;
    /**
     * Page length sent to the server, and also the threshold for the last-page test: a page
     * shorter than this ends the list.
     */
    private int pageSize = 20;
    /**
     * Next page to request. It is reset to 1 on reload and advanced by one after each delivered
     * page.
     */
    private int pageNum = 1;

    @Inject
    public OrderingGodPresenter(OrderingGodContract.Model model, OrderingGodContract.View rootView) {
        super(model, rootView);
    }

    /**
     * @param reload        true:加载最新的数据
     * @param labelIds      标签id
     */
    public void filterOrders(boolean reload,
                             String gameId,
                             String labelIds,
                             String sex,
                             String priceSection,
                             String voiceFeature,
                             String SortType,
                             String keyword) {
        // A reload restarts from the first page; otherwise the request continues from wherever the
        // last reply left pageNum. A new call should therefore wait for the previous page to
        // arrive, or both calls will ask for the same page.
        if (reload) {
            pageNum = 1;
        }
        // All filter values go to the model together with the current pageNum and pageSize.
        mModel
                .filterOrders(
                        gameId,labelIds,sex,priceSection,voiceFeature,SortType,keyword,pageNum,pageSize)

                .map(response -> {
                    // A failed response becomes an empty list, which the view then treats as the
                    // final page.
                    if(response.isSuccess()) {
                        return response.getData().getResult().getGods();
                    } else {
                        return new ArrayList<God>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<God>>(mErrorHandler) {
                    @Override
                    public void onNext(List<God> list) {
                        // Runs on the main thread for every delivered list, empty ones included. A
                        // request that errors leaves pageNum unchanged, so the next call asks for
                        // the same page again.
                        pageNum++;
                        // Last-page flag: with pageSize 20, a 13-item page gives true, while a
                        // full 20-item page gives false and one more request follows.
                        mRootView.onFilterOrdersComplete(list, reload, list.size() < pageSize);
                    }
                });
    }

    /**
     * Requests the game list but hands the view only its first game, or null when there is none.
     */
    public void selectGames() {
        mModel
                .selectGames()
                .map(response -> {
                    if(response.isSuccess()) {
                        return response.getData().getList();
                    } else {
                        return new ArrayList<Game>();
                    }
                })
                .map(list -> {
                    // subList returns a one-element view over the response list. A null or empty
                    // list becomes a fresh empty list so the next step can test isEmpty.
                    if(list != null && list.size() > 0) {
                        return list.subList(0, 1);
                    }
                    return new ArrayList<Game>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Game>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Game> list) {
                        // Null tells the view that no game came back, whether from a failure or an
                        // empty catalogue.
                        mRootView.onSelectGamesSuccess(list.isEmpty() ? null : list.get(0));
                    }
                });
    }

    public void getGameDuanByGameId(String gameId) {
        mModel
                .getGameDuanByGameId(gameId)
                .map(response -> {
                    // On failure the view receives an empty list through the same success
                    // callback.
                    if(response.isSuccess()) {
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
                    public void onNext(List<GameDuan> list) {
                        mRootView.onGameDuanByGameIdSuccess(list);
                    }
                });
    }

    /**
     * Whatever is passed as gameId goes straight to the model's label lookup. position is echoed
     * back untouched so the view can place the names at the item that asked.
     */
    public void getGameLabelByLabelIds(String gameId, final int position) {
        mModel
                .getGameLabelByLabelIds(gameId)
                .map(response -> {
                    if(response.isSuccess()) {
                        // Keeps only each label's name, in the server's order; a failed response
                        // yields an empty list.
                        List<GameLabel> list = response.getData().getList();
                        List<String> newList = new ArrayList<>();
                        for(GameLabel label: list) {
                            newList.add(label.getLabelName());
                        }

                        return newList;
                    }
                    return new ArrayList<String>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    @Override
                    public void onNext(List<String> list) {
                        mRootView.onGameLabelSuccess(list, position);
                    }
                });
    }

    /**
     * Unlike the list-mapping methods, this method and the next two pass the whole response
     * through and split success from failure on the main thread. On failure the view gets the
     * server message.
     */
    public void findFastDetailOrder() {
        mModel
                .findFastDetailOrder()


                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FastDetailOrderList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<FastDetailOrderList> response) {
                        if (response.isSuccess()) {
                            mRootView.onFindFastDetailOrderSuccess(response.getData().getResult());
                        } else {
                            mRootView.onFindFastDetailOrderError(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base teardown has run.
        this.mErrorHandler = null;

    }

    public void getGameByGameId(String gameId) {
        mModel
                .getGameByGameId(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GameById>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GameById> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetGameByGameIdSuccess(response.getData());
                        } else {
                            mRootView.onGetGameByGameIdFailed(response.getMessage());
                        }
                    }
                });
    }

    public void getOrderSearch(String gameId) {
        mModel
                .getOrderSearch(gameId)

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

    /**
     * A failed update is silent: the view is told only on success, and stream errors go to the
     * error handler.
     */
    public void updateFavouriteGame(String gameId) {
        mModel
                .updateFavouriteGame(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onUpdateFavouriteGameComplete();
                        }
                    }
                });
    }

    public void checkAccount(String id) {
        mModel
                .checkAccount(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {

                        // The view always gets the raw success value first, whatever it is.
                        mRootView.onCheckAccountSuccess(response.getSuccess());
                         // Any value other than "1" also shows the server message as a short
                         // toast.
                         if (!response.getSuccess().equals("1")){
                             ToastUtil.toastShortMessage(response.getMessage());

                        }
                    }
                });
    }
}
