/*
 * Drives the profile-editing screen. Each public method makes one model call on an IO thread,
 * returns to the main thread for the view callbacks, and is bound to the view's lifecycle.
 * isSuccess picks between a success callback and a failure callback with the server message, while
 * stream errors go to the injected RxErrorHandler. queryUserInfo also stores the user info as JSON
 * text in SPUtils under the key user_info, so readers of that key see the latest fetch. The
 * handler is injected after construction and cleared in onDestroy.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UpdateUserInfoSpace;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.contract.EditUserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UploadFileSuccess;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EditUserCenterPresenter extends BasePresenter<EditUserCenterContract.Model, EditUserCenterContract.View> {
    /**
     * Set after construction and handed to every subscriber below for stream errors.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public EditUserCenterPresenter(EditUserCenterContract.Model model, EditUserCenterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends one field name and its new value. On success the view receives the whole BaseResponse,
     * not just its data.
     */
    public void updateUserBasicInfo(String field, String value) {
        mModel.updateUserBasicInfo(field, value).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse data) {
                        if(data.isSuccess()){
                            mRootView.onUpdateUserBasicInfoSuccess(data);
                        } else {
                            mRootView.onUpdateUserBasicInfoFailed(data.getMessage());
                        }
                    }
                });
    }

    public void queryUserInfo() {
        // Unwraps the payload in onNext, on the main thread, so a failed response reaches the
        // else branch below.
        mModel.queryUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                        // A successful response with null data also falls into the else branch,
                        // the same as a failed one.
                        UserInfo s = userInfoBaseResponse.isSuccess() ? userInfoBaseResponse.getData() : null;
                        if (s != null) {
                            // The view is told before the cache write. If onUserInfoComplete
                            // throws, the write below is skipped.
                            mRootView.onUserInfoComplete(s);
                            Gson gson = GsonUtils.getGson();
                            // Serializes with the shared Gson from GsonUtils and replaces any
                            // earlier value stored under user_info.
                            SPUtils.getInstance().put("user_info", gson.toJson(s));
                        } else {
                            // Writes the literal {} instead of removing the key, so readers find
                            // an empty JSON object rather than the previous user. The view gets no
                            // callback in this case.
                            SPUtils.getInstance().put("user_info", "{}");
                        }
                    }
                });
    }

    /**
     * Sends a space type and an image URL string. On success the view gets the UpdateUserInfoSpace
     * payload.
     */
    public void uploadUserInfoSpace(String spaceType, String imageUrl){
        mModel.uploadUserInfoSpace(spaceType, imageUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UpdateUserInfoSpace>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UpdateUserInfoSpace> s) {
                        if(s.isSuccess()){
                            mRootView.onUploadUserInfoSpaceSuccess(s.getData());
                        } else {
                            mRootView.onUploadUserInfoSpaceFailed(s.getMessage());
                        }
                    }
                });
    }

    /**
     * The subscriber captures type and passes it back with the UploadFileSuccess data, so the view
     * knows which type each result belongs to.
     */
    public void uploadImage(String filePath, String type) {
        mModel.uploadImage(filePath, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadFileSuccess>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadFileSuccess> s) {
                        if(s.isSuccess()){
                            mRootView.uploadCompleted(type, s.getData());
                        } else {
                            // Failures here go to the view's general showErrorMessage, not a
                            // dedicated failure callback.
                            mRootView.showErrorMessage(s.getMessage());
                        }
                    }
                });
    }

    /**
     * position is not sent to the model. It is kept only so the success callback can tell the view
     * which position the deletion was for.
     */
    public void deleteUserInfoSpace(int position, String deleteType, String spaceId, String spaceInfoId) {
        mModel.deleteUserInfoSpace(deleteType, spaceId, spaceInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.isSuccess()){
                            mRootView.onDeleteUserInfoSpaceSuccess(position);
                        } else {
                            mRootView.onDeleteUserInfoSpaceFailed(baseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler reference after the base teardown. Request methods read it when
        // they subscribe, so they belong before this call.
        this.mErrorHandler = null;
    }

    /**
     * Sends the boolean flag to the model. On success the view gets updateIOpenplaceSuccess with
     * no data.
     */
    public void updateIOpenPlace(boolean iOpenPlace){
        mModel.updateIOpenPlace(iOpenPlace).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.isSuccess()){
                            mRootView.updateIOpenplaceSuccess();
                        } else {
                            mRootView.onDeleteUserInfoSpaceFailed(baseResponse.getMessage());
                        }
                    }
                });
    }
}
