/*
 * Runs the two server calls of a real-name identity check for its view. identity() fetches the
 * parameters the view needs to start the check, and identityNotify(faceId) reports the check back
 * by its face id. Both requests run on the IO scheduler, deliver on the Android main thread and
 * are tied to the view's lifecycle. Transport errors go to the injected RxErrorHandler, while
 * answered requests reach the view's success or failed callbacks. The two calls share no state.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.IdentityContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IdentityToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 实名认证
 */
@ActivityScope
public class IdentityPresenter extends BasePresenter<IdentityContract.Model, IdentityContract.View> {
  /**
   * Set by field injection after the constructor returns, so it is still null inside the
   * constructor; every request hands it to its subscriber.
   */
  @Inject
  RxErrorHandler mErrorHandler;

  @Inject
  public IdentityPresenter(IdentityContract.Model model, IdentityContract.View rootView) {
    super(model, rootView);
  }

  /**
   * 获取实名认证参数
   */
  public void identity(){
    // A non-success response is passed on as is, so onNext shows a fixed message instead of
    // the server's.
    mModel.identityToken()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.<BaseResponse<IdentityToken>>bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<IdentityToken>>(mErrorHandler) {
          @Override
          public void onNext(BaseResponse<IdentityToken> identityTokenBaseResponse) {
            // The else branch means the server answered but did not report success.
            if (identityTokenBaseResponse.isSuccess()) {
              mRootView.onIdentitySuccess(identityTokenBaseResponse.getData());
            } else {
              mRootView.onIdentityFailed("认证失败，请稍后重试");
            }
          }
        });

  }

  /**
   * 实名认证回调
   */
  public void identityNotify(String faceId){
    // Unlike identity(), a failure here forwards the server's own message, and success carries no
    // data, only the onIdentityNotifySuccess signal.
    mModel.identityNotify(faceId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.<BaseResponse>bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
          @Override
          public void onNext(BaseResponse baseResponse) {
            if (baseResponse.isSuccess()) {
              mRootView.onIdentityNotifySuccess();
            } else {
              mRootView.onIdentityFailed(baseResponse.getMessage());
            }
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // After this the presenter no longer holds the handler, so requests belong between injection
    // and destruction.
    this.mErrorHandler = null;
  }
}
