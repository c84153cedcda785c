/*
 * Implements the profile-editing Model by obtaining Retrofit services from the injected repository
 * manager and returning their Observables unchanged. Logout goes through UserService, and every
 * other call goes through AppService. Image upload first builds two multipart parts: a text part
 * holding the folder name and a file part read from the given path. The class is activity-scoped
 * and only logs when paused.
 */
package com.selvolix.aipeiwan.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameList;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mvp.contract.EditUserInfoContract;
import com.selvolix.aipeiwan.mvp.model.api.service.AppService;
import com.selvolix.aipeiwan.mvp.model.entity.UploadFileSuccess;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

@ActivityScope
public class EditUserInfoModel extends BaseModel implements EditUserInfoContract.Model {
    /**
     * Media type given to the folder-name text part in uploadImage.
     */
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    @Inject
    public EditUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<GameList>> getLikeGames() {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getLikeGames(1, 100);
    }

    @Override
    public Observable<BaseResponse> logout() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .logout();
    }

    @Override
    public Observable<BaseResponse<UploadFileSuccess>> uploadImage(String imgUrl, String folderName) {
        // The folder name travels as its own form part, so the service receives it alongside the
        // file in one multipart request.
        RequestBody bucket = createPartFromString(folderName);

        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .uploadImage(bucket, createMultipartBody(imgUrl));
    }

    @Override
    public Observable<BaseResponse> updateUserBasicInfo(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .updateUserBasicInfo(map);
    }

    @Override
    public Observable<BaseResponse> updateFavouriteGame(String gameId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .updateFavouriteGame(gameId);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    private RequestBody createPartFromString(String string) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), string);
    }

    private RequestBody createRequestForImage(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    private RequestBody createRequestForVideo(File file) {
        return RequestBody.create(MediaType.parse("video/*"), file);
    }

    /**
     * Wraps the file at path as a form field named file and uses the file's own name as the
     * filename, so /sdcard/a.jpg is sent with filename a.jpg. OkHttp reads the file when the body
     * is written, not here, so a missing file surfaces only once the request runs.
     */
    private MultipartBody.Part createMultipartBody(String path) {
        File file = new File(path);
        RequestBody requestFile = createRequestForImage(file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

}
