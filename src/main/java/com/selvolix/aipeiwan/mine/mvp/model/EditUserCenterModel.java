/*
 * Supplies the profile-editing Model: multipart uploads of space media and images, deleting space
 * items, updating a basic field or the open-place flag, and fetching the user. Every method takes
 * a UserService from the repository manager and returns its Observable unsubscribed. The two
 * upload methods share the private helpers below, which turn a type string into a text part and a
 * file path into a file part.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UpdateUserInfoSpace;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.contract.EditUserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UploadFileSuccess;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

@ActivityScope
public class EditUserCenterModel extends BaseModel implements EditUserCenterContract.Model {
    /**
     * Used as the content type of the plain text parts, not of the file parts.
     */
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    @Inject
    public EditUserCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UpdateUserInfoSpace>> uploadUserInfoSpace(String filePath, String type) {
        // The same type string is sent as its own part and also chooses the file part's media
        // type.
        RequestBody typeRequest = createPartFromString(type);
        MultipartBody.Part cont = createMultipartBody(filePath, type);
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .uploadUserInfoSpace(cont, typeRequest);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteUserInfoSpace(String ids, String type, String useId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .deleteUserInfoSpace(ids, type, useId);
    }

    @Override
    public Observable<BaseResponse> updateUserBasicInfo(String key, String value) {
        // Exactly one entry is sent; key "sign" with value "hi" gives {sign=hi}.
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .updateUserBasicInfo(params);
    }

    @Override
    public Observable<BaseResponse<Object>> updateIOpenPlace(boolean iOpenPlace) {
        // Sent as an int: true becomes 1 and false becomes 0.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .updateIOpenPlace(iOpenPlace ? 1 : 0);
    }

    @Override
    public Observable<BaseResponse<UploadFileSuccess>> uploadImage(String filePath, String type) {
        RequestBody tagRequest = createPartFromString(type);
        MultipartBody.Part cont = createMultipartBody(filePath, type);
        // Parts go in tag-then-file order here, the reverse of uploadUserInfoSpace, matching each
        // service method's parameter order.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .uploadImage(tagRequest, cont);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> queryUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryUserInfo();

    }


    /**
     * Wraps the string as a request body whose content type is multipart/form-data.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }


    // type "1" uploads the file as an image, anything else as a video
    private MultipartBody.Part createMultipartBody(String filePath, String type) {
        // The file is not read here; OkHttp reads it when the body is written, so it must still
        // exist then.
        File mFile = new File(filePath);
        MultipartBody.Part cont = null;
        // type must be non-null, as equals is called on it; a type of "2" takes the video branch.
        if (type.equals("1")) {
            RequestBody requestBody = createRequestForImage(mFile);
            // Both branches use form field "file" and the bare file name, so "/sdcard/pics/a.jpg"
            // is sent as "a.jpg".
            cont = MultipartBody.Part.createFormData("file", mFile.getName(), requestBody);

        } else {
            RequestBody requestBody = createRequestForVideo(mFile);
            cont = MultipartBody.Part.createFormData("file", mFile.getName(), requestBody);
        }
        return cont;
    }

    private RequestBody createRequestForImage(File mFile) {
        return RequestBody.create(MediaType.parse("image/*"), mFile);
    }

    private RequestBody createRequestForVideo(File mFile) {
        return RequestBody.create(MediaType.parse("video/*"), mFile);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        // Only writes a debug log line when ON_PAUSE reaches a registered observer.
        Timber.d("Release Resource");
    }
}
