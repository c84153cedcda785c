/*
 * Loads the user's coupon list for the view and passes it the list, or the server's failure
 * message. The request runs on the IO scheduler, answers on the main thread and is tied to the
 * view's lifecycle; network errors go to the injected RxErrorHandler instead of the view. pageNum
 * is the only state kept between calls.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.MyCouponContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.DrawList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 我的优惠券
 */
@ActivityScope
public class MyCouponPresenter extends BasePresenter<MyCouponContract.Model, MyCouponContract.View> {
  @Inject
  RxErrorHandler mErrorHandler;

  private int pageSize = 99999;
  private int pageNum = 1;
  @Inject
  public MyCouponPresenter(MyCouponContract.Model model, MyCouponContract.View rootView) {
    super(model, rootView);
  }

  /**
   * 获取优先劵列表
   */
  public void getCouponList(){
    // The first argument is always 1, and pageNum starts at 1 and is never reset, so after one
    // successful load a second call asks for page 2, then page 3, and so on.
    mModel.getCouponList(1, pageNum, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.<BaseResponse<DrawList>>bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<DrawList>>(mErrorHandler) {
          @Override
          public void onNext(BaseResponse<DrawList> drawListBaseResponse) {
            if (drawListBaseResponse.isSuccess()) {
              pageNum++;
              mRootView.onGetCouponListSuccess(drawListBaseResponse.getData().getDraws());
            } else {
              mRootView.onGetCouponListFailed(drawListBaseResponse.getMessage());
            }
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mErrorHandler = null;
  }
}
