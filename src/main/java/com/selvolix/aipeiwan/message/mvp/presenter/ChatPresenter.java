/*
 * Sends a reward in two network steps and reports success to the chat view. reward first asks the
 * model to check the reward. Only when that check reports success does flatMap chain the actual
 * reward call. A failed check becomes an error carrying the server message, which the injected
 * RxErrorHandler then receives. The requests run on the io scheduler, results arrive on the main
 * thread, and the subscription is bound to the view's lifecycle.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.message.mvp.contract.ChatContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChatPresenter extends BasePresenter<ChatContract.Model, ChatContract.View> {

    /**
     * Assigned by field injection after the constructor has run, so it is null inside the
     * constructor; reward hands it to ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;


	private static HashMap<String, User> mUserInfos = new HashMap<>();


    @Inject
    public ChatPresenter(ChatContract.Model model, ChatContract.View rootView) {
        super(model, rootView);
    }


/**
     * 打赏
     */
    public void reward(final int price, String userId) {
        mModel.checkReward(price,userId)
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse response) throws Exception {
                        if (response.isSuccess()) {
                            return mModel.reward(price, userId);
                        }
                        // A failed check ends the chain here: mModel.reward is never called,
                        // onNext is skipped, and the Throwable carrying the server message goes to
                        // the error handler.
                        return Observable.error(new Throwable(response.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The reward reply is checked on its own, so an unsuccessful reply
                        // produces no view callback; onRewardSuccess receives the price the caller
                        // passed in, not a value read from the response.
                        if (!response.isSuccess()) return;
                        mRootView.onRewardSuccess(price);
                    }
                });
    }

}
