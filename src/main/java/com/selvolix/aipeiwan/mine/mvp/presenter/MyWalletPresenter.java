/*
 * Feeds a wallet screen with four independent server reads: the number of the user's coupons, the
 * user's info, the withdrawal rules for a given withdrawal type, and an on/off flag read through
 * getIsOpenChange. Every request runs on the IO scheduler, delivers on the Android main thread, is
 * bound to the view's lifecycle and sends errors to the injected RxErrorHandler rather than to the
 * view. Three calls answer with a success or failed callback on the view, while getuserinfo
 * filters and unwraps the response before its subscriber sees it. pageNum, used by getCouponList,
 * is the only shared state.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.contract.MyWalletContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.CauseRoot;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Draw;
import com.selvolix.aipeiwan.mine.mvp.model.entity.DrawList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IsOpenChage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyWalletPresenter extends BasePresenter<MyWalletContract.Model, MyWalletContract.View> {
    /**
     * Injected after construction and cleared in onDestroy, so every request here depends on
     * running between those two points.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    private int pageSize = 99999;
    private int pageNum = 1;

    @Inject
    public MyWalletPresenter(MyWalletContract.Model model, MyWalletContract.View rootView) {
        super(model, rootView);
    }

    public void getCouponList() {
        // The view gets only the number of coupons, not the list. Each call starts again from the
        // first page, so a repeat call counts the whole list again.
        pageNum = 1;
        mModel.getCouponList(1, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseResponse<DrawList>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DrawList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DrawList> drawListBaseResponse) {
                        if (drawListBaseResponse.isSuccess()) {
                            pageNum++;
                            // getData() must not be null here, since it is dereferenced before the
                            // list is checked.
                            List<Draw> draw = drawListBaseResponse.getData().getDraws();
                            // A null list counts as zero coupons: a null list gives 0, and a list
                            // of 3 draws gives 3.
                            int couponnum = draw != null ? draw.size() : 0;
                            mRootView.onGetCouponListSuccess(couponnum);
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

    public void getuserinfo() {
        // A non-success response is dropped before the map and never reaches onNext, so the view
        // gets no callback when this request fails.
        mModel.queryUserInfo()
                .filter(new Predicate<BaseResponse<UserInfo>>() {
                    @Override
                    public boolean test(BaseResponse<UserInfo> userInfoBaseResponse) throws Exception {
                        return userInfoBaseResponse.isSuccess();
                    }
                })
                .map(new Function<BaseResponse<UserInfo>, UserInfo>() {
                    @Override
                    public UserInfo apply(BaseResponse<UserInfo> userInfoBaseResponse) throws Exception {
                        return userInfoBaseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<UserInfo>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        if (userInfo != null) {
                            mRootView.onUserInfoComplete(userInfo);
                        }
                    }
                });
    }

    /**
     * 获取提现规则
     *
     * @param withdrawType 提现的类型
     */
    public void getCause(String withdrawType) {
        // Sends the fixed arguments 1 and 1000 after the type, so every call for the same type
        // sends the same request, and nothing here asks for more.
        mModel.getCauseList(withdrawType, 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseResponse<CauseRoot>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CauseRoot>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CauseRoot> causeRootBaseResponse) {
                        if (causeRootBaseResponse.isSuccess()) {
                            // The view receives only CauseRoot's result field, and getData() has
                            // to be non-null for this to run.
                            mRootView.onGetCauseListSuccess(causeRootBaseResponse.getData().result);
                        } else {
                            mRootView.onGetCauseListFailed(causeRootBaseResponse.getMessage());
                        }
                    }
                });
    }

    public void getisOpenChange() {
        // The view receives only the getIsOpenChange() value; unlike the other calls here, the
        // failure callback carries no server message.
        mModel.getIsOpenChange().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseResponse<IsOpenChage>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IsOpenChage>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IsOpenChage> isOpenChageBaseResponse) {

                        if (isOpenChageBaseResponse.isSuccess()) {
                            mRootView.onGetIsOpenChangeSuccess(isOpenChageBaseResponse.getData().getIsOpenChange());
                        } else {
                            mRootView.onGetIsOpenChangeFailed();
                        }

                    }
                });

    }


}
