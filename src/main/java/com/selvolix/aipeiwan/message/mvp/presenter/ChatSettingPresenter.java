/*
 * Runs chat-settings actions against the model: blocking a user, clearing the block list, and
 * checking whether an account is already taken. Each method builds one network Observable,
 * subscribes on the io scheduler, delivers on the main thread and binds to the view's lifecycle.
 * Errors go to the injected RxErrorHandler, so only onNext is written here. Results return to the
 * view through its callbacks, and checkAccount also shows a short toast when the reply is
 * unsuccessful.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.message.mvp.contract.ChatSettingContract;
import com.selvolix.aipeiwan.message.mvp.model.entity.GetBlackFail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChatSettingPresenter extends BasePresenter<ChatSettingContract.Model, ChatSettingContract.View> {

    /**
     * Set by field injection after construction; each subscriber below passes it to
     * ErrorHandleSubscriber.
     */
    @Inject
     RxErrorHandler mErrorHandler;

    @Inject
    public ChatSettingPresenter(ChatSettingContract.Model model, ChatSettingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 拉黑
     * @param userId        被拉黑的userId
     */
    public void createBlack(int userId) {
        mModel.createBlack(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetBlackFail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetBlackFail> getBlackBaseResponse) {
                        // On success the view is told that blocking finished. Otherwise the
                        // response data must be present, because its block id is read and handed
                        // to onCreateBlackFail.
                        if (getBlackBaseResponse.isSuccess()) {
                            mRootView.onCreateBlackComplete();
                        }else {
                            mRootView.onCreateBlackFail(getBlackBaseResponse.getData().getBlackId());
                        }
                    }
                });
    }




    /**
     * 清空黑名单
     */
    public void cleanBlackList(String blackList) {
        // A null or zero-length list returns before any request, so no view callback fires in that
        // case.
        if (StringUtils.isEmpty(blackList)) return;

        mModel.cleanBlackList(blackList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // onCleanBlackListComplete receives the server message whether or not the
                        // response reports success.
                        mRootView.onCleanBlackListComplete(baseResponse.getMessage());
                    }
                });

    }


    /**
     * 检查账号是否已经被占用
     *
     * @param account:待绑定的账号
     */
    public void checkAccount(String account) {
        mModel.checkAccount(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The raw success value reaches the view before the toast check. Any value
                        // other than "1" then shows the server message as a short toast.
                        mRootView.onCheckAccountSuccess(baseResponse.getSuccess());
                        if (!baseResponse.getSuccess().equals("1")) {
                            ToastUtil.toastShortMessage(baseResponse.getMessage());
                        }
                    }
                });
    }
}
