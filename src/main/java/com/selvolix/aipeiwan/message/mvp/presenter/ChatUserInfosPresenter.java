package com.selvolix.aipeiwan.message.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UnReadMessage;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.message.mvp.contract.ChatUserInfosContract;
import com.selvolix.aipeiwan.message.mvp.model.entity.ChatOrder;
import com.selvolix.aipeiwan.message.mvp.model.entity.ChatUserInfos;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter shared by the message tab and the chat screen: the chat partners' profiles, the chat's
 * current order and its actions, the account check, and the unread counts, which are polled while
 * the message tab is shown.
 */
@FragmentScope
public class ChatUserInfosPresenter extends BasePresenter<ChatUserInfosContract.Model, ChatUserInfosContract.View> {

    /**
     * Seconds between two unread-count requests.
     */
    private static final long UNREAD_POLL_SECONDS = 5;

    @Inject
    RxErrorHandler mErrorHandler;

    private Disposable unReadPoll;

    @Inject
    public ChatUserInfosPresenter(ChatUserInfosContract.Model model, ChatUserInfosContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Profiles of the conversations' partners (the IM id is the user id).
     */
    public void loadUsersInfo(List<ConversationInfo> infos) {
        List<String> ids = new ArrayList<>();
        for (ConversationInfo info : infos) {
            ids.add(info.getId());
        }
        requestUsersInfo(ids);
    }

    /**
     * Profile of one chat partner.
     */
    public void loadUsersInfo(String userId) {
        requestUsersInfo(Collections.singletonList(userId));
    }

    private void requestUsersInfo(List<String> ids) {
        mModel.loadUsersInfo(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ChatUserInfos>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ChatUserInfos> response) {
                        if (!response.isSuccess() || response.getData() == null
                                || response.getData().getSysUserList() == null) {
                            return;
                        }
                        // Keyed by the user id as text, which is the IM id of the conversation.
                        HashMap<String, User> users = new HashMap<>();
                        for (User user : response.getData().getSysUserList()) {
                            users.put(String.valueOf(user.getUserId()), user);
                        }
                        mRootView.onLoadInfosSuccess(users);
                    }
                });
    }

    /**
     * Requests the unread counts now and then every few seconds until stopLoadMessage.
     */
    public void loadUnReadMessage() {
        stopLoadMessage();
        unReadPoll = Observable.interval(0, UNREAD_POLL_SECONDS, TimeUnit.SECONDS)
                .concatMap(tick -> mModel.loadUnReadMsg()
                        // A failed request skips this round; the poll goes on.
                        .onErrorResumeNext(Observable.empty()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null && mRootView != null) {
                        mRootView.onLoadUnReadMessageSuccess(response.getData());
                    }
                }, t -> mErrorHandler.handleError(t));
    }

    /**
     * Ends the unread-count poll.
     */
    public void stopLoadMessage() {
        if (unReadPoll != null && !unReadPoll.isDisposed()) {
            unReadPoll.dispose();
        }
        unReadPoll = null;
    }

    /**
     * 根据订单id获取订单
     */
    public void getOrderById(String orderId) {
        deliverOrder(mModel.getOrderById(orderId));
    }

    /**
     * 根据聊天对象获取当前订单
     */
    public void getOrderByChat(String chatUserId) {
        deliverOrder(mModel.getOrderByChat(chatUserId));
    }

    private void deliverOrder(Observable<BaseResponse<ChatOrder>> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ChatOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ChatOrder> response) {
                        if (response.isSuccess() && response.getData() != null && response.getData().order != null) {
                            mRootView.onLoadOrderSuccess(response.getData().order);
                        } else {
                            mRootView.onLoadOrderFail();
                        }
                    }
                });
    }

    /**
     * 检查账号状态: the view gets the result code ("3" banned, "4"/"5" blocked) and the message.
     */
    public void checkAccount(String id) {
        mModel.checkAccount(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.onCheckAccountSuccess(response.getSuccess(), response.getMessage());
                    }
                });
    }

    /**
     * 老板接单
     */
    public void sellerConfirmOrder(long orderId) {
        orderAction(mModel.sellerConfirmOrder(orderId));
    }

    /**
     * 老板拒单
     */
    public void sellerRefuseOrder(String orderId) {
        orderAction(mModel.sellerRefuseOrder(orderId));
    }

    /**
     * 用户确认完单
     */
    public void buyerConfirmOrder(long orderId) {
        orderAction(mModel.buyerConfirmOrder(orderId));
    }

    /**
     * 用户结束服务
     */
    public void buyerEndOrder(long orderId) {
        orderAction(mModel.buyerEndOrder(orderId));
    }

    /**
     * 抢单: 用户确认完单
     */
    public void fastBuyerConfirmOrder(long orderId) {
        orderAction(mModel.fastBuyerConfirmOrder(orderId));
    }

    /**
     * 抢单: 用户结束服务
     */
    public void fastBuyerEndOrder(long orderId) {
        orderAction(mModel.fastBuyerEndOrder(orderId));
    }

    /**
     * 同意("1")或拒绝("2")退款
     */
    public void agreeRefundOrder(String orderId, String type) {
        orderAction(mModel.agreeRefundOrder(orderId, type));
    }

    /**
     * 抢单拆单: 同意("1")或拒绝("2")某个大神的退款
     */
    public void fastAgreeRefundFastDetail(String orderId, String fastDetailId, String type) {
        orderAction(mModel.fastAgreeRefundFastDetail(orderId, fastDetailId, type));
    }

    private void orderAction(Observable<BaseResponse> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onOrderActionSuccess();
                        } else {
                            mRootView.onOptionFailed(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        stopLoadMessage();
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
