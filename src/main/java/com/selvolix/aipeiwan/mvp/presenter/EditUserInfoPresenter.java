/*
 * Drives the profile-editing screen. Each public method takes an Observable from the model,
 * subscribes on the IO scheduler, delivers on the Android main thread and binds the stream to the
 * view's lifecycle so it is disposed with the view. Results then reach the view through its
 * callbacks. Transport and stream errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber, so onNext sees only delivered responses and branches on BaseResponse's
 * success flag. The handler is field-injected after construction, so requests must start only once
 * injection has run.
 */
package com.selvolix.aipeiwan.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.mvp.contract.EditUserInfoContract;
import com.selvolix.aipeiwan.mvp.model.entity.UploadFileSuccess;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EditUserInfoPresenter extends BasePresenter<EditUserInfoContract.Model, EditUserInfoContract.View> {
    /**
     * Field-injected rather than passed to the constructor, so it is null until the members
     * injector runs and again after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public EditUserInfoPresenter(EditUserInfoContract.Model model, EditUserInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reduces the response to a plain list before it reaches the view, so the view never sees
     * BaseResponse here.
     */
    public void queryLikeGames(){
        mModel.getLikeGames()
                .map(gameListBaseResponse -> {
                    // Example: isSuccess false gives an empty list, success with null data also
                    // gives an empty list, and success with data passes the server's list through
                    // as given.
                    if(gameListBaseResponse.isSuccess()){
                        GameList gameList = gameListBaseResponse.getData();
                        if(gameList!=null){
                            return gameList.getList();
                        }
                    }
                    return new ArrayList<Game>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<Game>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Game>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Game> gameList) {
                        mRootView.onGamesComplete(gameList);
                    }
                });
    }

    /**
     * Uploads the file at path, passing the literal "1" as the upload type. A failed response
     * shows the server's message, while a transport failure goes to the error handler instead.
     */
    public void uploadImage(String path){
        Observable<BaseResponse<UploadFileSuccess>> observable = mModel.uploadImage(path,"1");
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseResponse<UploadFileSuccess>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadFileSuccess>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadFileSuccess> uploadFileSuccessBaseResponse) {
                        if (uploadFileSuccessBaseResponse.isSuccess()) {
                            mRootView.uploadCompleted(uploadFileSuccessBaseResponse.getData());
                        }else{
                            mRootView.showErrorMessage(uploadFileSuccessBaseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * The map is sent unchanged. Only a successful response notifies the view; a rejected update
     * produces no callback and no message.
     */
    public void updateUserBasicInfo(Map<String, String> map){
        Observable<BaseResponse> observable = mModel.updateUserBasicInfo(map);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseResponse>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.onUpdateUserBasicInfoComplete();
                        }
                    }
                });
    }

    /**
     * Same flow as updateUserBasicInfo: the view hears only of success.
     */
    public void updateFavouriteGame(String gameId){
        Observable<BaseResponse> observable = mModel.updateFavouriteGame(gameId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseResponse>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.onUpdateFavouriteGameComplete();
                        }
                    }
                });
    }

    /**
     * Local login data is cleared inside map, on the thread that delivers the response and before
     * observeOn moves the result to the main thread. The view is only told after storage has
     * already been reset.
     */
    public void logout() {
        Observable<BaseResponse> observable = mModel.logout();
        observable.map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse baseResponse) throws Exception {
                // A failed logout leaves stored credentials untouched, so the user stays signed in
                // locally and onLogoutFailed gets the server's message.
                if (baseResponse.isSuccess()) {
                    // userId and token are blanked and user_info set to an empty JSON object, then
                    // clear() removes every entry from the default SPUtils store.
                    SPUtils.getInstance().put("userId", "");
                    SPUtils.getInstance().put("token", "");
                    SPUtils.getInstance().put("user_info", "{}");
                    SPUtils.getInstance().clear();
                }
                // Passed through unchanged so the subscriber can pick between the complete and
                // failed callbacks on the same success flag.
                return baseResponse;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseResponse>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.onLogoutComplete();
                        } else {
                            mRootView.onLogoutFailed(baseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown so the presenter stops holding the injected handler.
        this.mErrorHandler = null;
    }
}
