/*
 * Model for PublicDynamicContract with two publishing paths. An image post is sent as one
 * multipart form built here, and a video post is sent as plain arguments to
 * UserService.uploadDynamicVideo. Both return the service Observable unchanged for the presenter
 * to subscribe to.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.util.RequestUtils;
import com.selvolix.aipeiwan.mine.mvp.contract.PublicDynamicContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ImageShowPicker;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import timber.log.Timber;

@ActivityScope
public class PublicDynamicModel extends BaseModel implements PublicDynamicContract.Model {

    @Inject
    public PublicDynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    /**
     * 发布动态
     */
    @Override
    public Observable<BaseResponse> publicUserDynamic(String content, List<ImageShowPicker> photoList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM gives the body the multipart/form-data type that the text field and file parts
        // below are added under.
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("content",content);
        // Each picked image becomes its own part under the same field name, file, in list order.
        // An empty list sends only the content field, and a null list throws NullPointerException
        // here.
        for (ImageShowPicker local : photoList) {
            builder.addPart(RequestUtils.createImageMultipartBody("file",local.getImageShowPickerUrl()));
        }
       return mRepositoryManager.obtainRetrofitService(UserService.class).publicUserDynamic(builder.build());
    }

    /**
     * 发布视频动态
     */
    @Override
    public Observable<BaseResponse> publicUserDynamic(String content, String videoCover, String videoUrl) {
        // The token is read from the default SPUtils store under key token at call time and is
        // sent with the video URL and cover. No multipart body is built on this path.
        return mRepositoryManager.obtainRetrofitService(UserService.class).uploadDynamicVideo(SPUtils.getInstance().getString("token"),videoUrl,videoCover);

    }
}
