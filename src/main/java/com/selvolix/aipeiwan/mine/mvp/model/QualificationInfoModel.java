/*
 * Model for QualificationInfoContract. Lookups keyed by game id and a voice-feature list pass
 * straight through to UserService. Three submit methods assemble a multipart form of text fields
 * plus skill photo, skill voice and head photo file parts. qualificationInfo and
 * qualificationInfo2 build the same body and differ only in the endpoint they post to, while
 * updateGod2 adds only the fields and files actually supplied. Every method returns the service
 * Observable without operators.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuanList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameLabelList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GodVoiceList;
import com.selvolix.aipeiwan.core.util.RequestParameter;
import com.selvolix.aipeiwan.core.util.RequestUtils;
import com.selvolix.aipeiwan.mine.mvp.contract.QualificationInfoContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;
import com.selvolix.aipeiwan.mine.mvp.model.entity.MyGame;
import com.selvolix.aipeiwan.mine.mvp.model.entity.PriceSection;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import timber.log.Timber;

/**
 * ActivityScope lets an activity's Dagger component reuse one instance of this model for all its
 * injections.
 */
@ActivityScope
public class QualificationInfoModel extends BaseModel implements QualificationInfoContract.Model {
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    @Inject
    public QualificationInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on ON_PAUSE of an observed lifecycle and only writes a debug log line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<GameDuanList>> getGameDuanByGameId(String gameId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getGameDuanByGameId(gameId);
    }

    @Override
    public Observable<BaseResponse<GodVoiceList>> getVoiceFeature() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVoiceFeature();
    }

    @Override
    public Observable<BaseResponse<GameLabelList>> getGameLabelByGameId(String gameId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getGameLabelByGameId(gameId);
    }

    @Override
    public Observable<BaseResponse<GameTabList>> getOrderSearch(String gameId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getOrderSearch(gameId);

    }

    /**
     * Every parameter becomes a text field in list order, and then all three file parts are added
     * without checks. So params must be non-null, and each path goes to RequestUtils as given.
     */
    @Override
    public Observable<BaseResponse> qualificationInfo(List<RequestParameter> params, String photo, String video, String file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (RequestParameter param : params) {
            builder.addFormDataPart(param.getName(), param.getValue());
        }

        // The photo and head photo use the image helper and the voice file uses the video helper.
        // skillPhotoFile, skillVoiceFile and headPhotoFile are the part names sent in the form.
        builder.addPart(RequestUtils.createImageMultipartBody("skillPhotoFile", photo));
        builder.addPart(RequestUtils.createVideoMultipartBody("skillVoiceFile", video));
        builder.addPart(RequestUtils.createImageMultipartBody("headPhotoFile", file));
        return mRepositoryManager.obtainRetrofitService(UserService.class).qualificationInfo(builder.build());
    }

    /**
     * Builds the same body as qualificationInfo, field for field, but posts it through
     * UserService.qualificationInfo2.
     */
    @Override
    public Observable<BaseResponse> qualificationInfo2(List<RequestParameter> params, String photo, String video, String file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (RequestParameter param : params) {
            builder.addFormDataPart(param.getName(), param.getValue());
        }
        builder.addPart(RequestUtils.createImageMultipartBody("skillPhotoFile", photo));
        builder.addPart(RequestUtils.createVideoMultipartBody("skillVoiceFile", video));
        builder.addPart(RequestUtils.createImageMultipartBody("headPhotoFile", file));
        return mRepositoryManager.obtainRetrofitService(UserService.class).qualificationInfo2(builder.build());
    }

    /**
     * Partial-update variant that leaves out a null params list, any parameter with a null value,
     * and any null or empty file path. Example: params [(a,"1"),(b,null)], photo "", video "v.mp4"
     * and file null yield the field a=1 and one skillVoiceFile part.
     */
    @Override
    public Observable<BaseResponse> updateGod2(List<RequestParameter> params, String photo, String video, String file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (params != null) {
            for (RequestParameter param : params) {
                if (param.getValue() != null) {
                    builder.addFormDataPart(param.getName(), param.getValue());
                }
            }
        }

        if (!TextUtils.isEmpty(photo)) {
            builder.addPart(RequestUtils.createImageMultipartBody("skillPhotoFile", photo));
        }
        if (!TextUtils.isEmpty(video)) {
            builder.addPart(RequestUtils.createVideoMultipartBody("skillVoiceFile", video));
        }
        if (!TextUtils.isEmpty(file)) {
            builder.addPart(RequestUtils.createImageMultipartBody("headPhotoFile", file));
        }
        // If every input was skipped, OkHttp's build throws IllegalStateException, because a
        // multipart body needs at least one part.
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateGod2(builder.build());
    }

    @Override
    public Observable<BaseResponse<PriceSection>> getGamePriceSection(String gameId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getGamePriceSection(gameId);
    }

    @Override
    public Observable<BaseResponse<MyGame>> getGameByGameId(String gameId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getGameByGameId(gameId);
    }

    /**
     * Sends the keyword through the same UserService.getOrderSearch call that getOrderSearch uses
     * with a game id.
     */
    @Override
    public Observable<BaseResponse<GameTabList>> getOrderSearch2(String keyword) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getOrderSearch(keyword);
    }
}
