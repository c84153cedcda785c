/*
 * Follows one quick order on screen. It loads the order together with either its detail entries or
 * its candidate gods, sends the buyer's choice or confirmation, and resolves label ids to label
 * names. Each method runs its model request on an io thread and delivers on the main thread, bound
 * to the view's lifecycle. pullToRefresh and position are never sent with a request; they are
 * handed back to the view unchanged with the result. mErrorHandler is shared by all subscribers
 * and cleared in onDestroy.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabel;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingStateContract;
import com.selvolix.aipeiwan.order.mvp.model.entity.FastDetailOrder;
import com.selvolix.aipeiwan.order.mvp.model.entity.QuickOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class QuickOrderingStatePresenter extends BasePresenter<QuickOrderingStateContract.Model, QuickOrderingStateContract.View> {
    /**
     * The field is package-private so the members injector can set it after construction. Every
     * request hands it to its ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public QuickOrderingStatePresenter(QuickOrderingStateContract.Model model, QuickOrderingStateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds the god list from the detail entries. Each entry's God object gets that entry's
     * seller as its user and is marked checked, then the list goes to the view along with the
     * order. The God objects from the response are changed in place. An empty detail list yields
     * an empty gods list, and a non-success response sends the message to
     * onQuickOrderingStateFailed.
     */
    public void getFastDetailInfo(boolean pullToRefresh, String orderId) {
        mModel.getFastDetailInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QuickOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QuickOrder> response) {
                        if (response.isSuccess()) {
                            List<FastDetailOrder> orderList = response.getData().getFastDetailList();
                            List<God> gods = new ArrayList<>();
                            for (FastDetailOrder fastDetailOrder : orderList){
                                God god = fastDetailOrder.getGod();
                                god.setUser(fastDetailOrder.getSeller());
                                god.setChecked(true);
                                gods.add(god);
                            }
                            mRootView.onQuickOrderingStateSuccess(gods, response.getData().getOrder(), pullToRefresh);
                        } else {
                            mRootView.onQuickOrderingStateFailed(response.getMessage());
                        }

                    }
                });
    }

    /**
     * Unlike getFastDetailInfo, the gods are passed on as the response holds them, with no seller
     * or checked state set. Failures still go to the same onQuickOrderingStateFailed callback.
     */
    public void getGodListForOrder(boolean pullToRefresh, String orderId) {
        mModel.getGodListForOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QuickOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QuickOrder> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetGodListForOrderSuccess(response.getData().getOrder(), response.getData().getGods(), pullToRefresh);
                        } else {
                            mRootView.onQuickOrderingStateFailed(response.getMessage());
                        }

                    }
                });
    }

    public void userChooseGods(String orderId, String godId) {
        mModel.userChooseGods(orderId, godId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onUserChooseGodsSuccess();
                        } else {
                            mRootView.onUserChooseGodsFailed(response.getMessage());
                        }

                    }
                });
    }

    /**
     * Reports through the same onUserChooseGodsSuccess and onUserChooseGodsFailed callbacks as
     * userChooseGods, so the callback alone does not tell the view which request finished.
     */
    public void buyerConfirmOrder(String orderId) {
        mModel.buyerConfirmOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onUserChooseGodsSuccess();
                        } else {
                            mRootView.onUserChooseGodsFailed(response.getMessage());
                        }

                    }
                });
    }

    /**
     * Reduces the labels to their names in response order, keeping duplicates. A non-success
     * response becomes an empty list, so the view is still called. position comes back with the
     * result: a call with position 2 reaches onGameLabelSuccess(list, 2).
     */
    public void getGameLabelByLabelIds(String labelIds, int position) {
        mModel.getGameLabelByLabelIds(labelIds)
                .map(response -> {
                    if (response.isSuccess()) {
                        List<GameLabel> list = response.getData().getList();
                        List<String> gameLabelList = new ArrayList<>();
                        for (GameLabel label : list) {
                            gameLabelList.add(label.getLabelName());
                        }
                        return gameLabelList;
                    } else {
                        return new ArrayList<String>();
                    }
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
     * The base cleanup runs first, then the handler reference is dropped. Requests must not be
     * started after this, since their subscribers would get a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
