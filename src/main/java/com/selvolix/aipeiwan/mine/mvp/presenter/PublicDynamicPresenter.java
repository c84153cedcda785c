/*
 * Presenter for publishing a user dynamic: it sends text with either a list of ImageShowPicker
 * items or a video string to the model, then reports the outcome to the view. Both overloads share
 * the same pipeline: they run on the io scheduler, deliver on the main thread, stay bound to the
 * view lifecycle and route stream errors to the injected RxErrorHandler. The boolean flag decides
 * which overload actually sends anything. The list version acts only when the flag is false, and
 * the video version only when it is true.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.mine.mvp.contract.PublicDynamicContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ImageShowPicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PublicDynamicPresenter extends BasePresenter<PublicDynamicContract.Model, PublicDynamicContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PublicDynamicPresenter(PublicDynamicContract.Model model, PublicDynamicContract.View rootView) {
        super(model, rootView);
    }

    public void publicUserDynamic(boolean isExistsHasImage, String content, List<ImageShowPicker> imageList) {
        // With isExistsHasImage true, this method returns without any request or view callback,
        // and the video overload handles that case.
        if (!isExistsHasImage) {
            mModel.publicUserDynamic(content, imageList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse response) {
                            if (response.isSuccess()) {
                                // Success and failure both reuse the view's onQueryUserDynamicList
                                // callbacks, and on failure only the response message is passed.
                                mRootView.onQueryUserDynamicListComplete(response);
                            } else {
                               mRootView.onQueryUserDynamicListFailed(response.getMessage());
                            }
                        }
                    });
        }
    }

    public void publicUserDynamic(boolean isExistsHasImage, String content, String video) {
        if (isExistsHasImage) {
            // The model receives the literal "2" as its first argument, ahead of the content and
            // the video.
            mModel.publicUserDynamic("2", content, video)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse response) {
                            if (response.isSuccess()) {
                                mRootView.onQueryUserDynamicListComplete(response);
                            } else {
                                mRootView.onQueryUserDynamicListFailed(response.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler reference after the base class teardown.
        this.mErrorHandler = null;
    }
}
