/*
 * Data layer for setting or changing a password and for sending a phone verification code. The
 * password calls go through UserService and the code request through LoginService, both taken from
 * the repository manager that the superclass keeps. Each method only returns the Observable, so
 * the caller chooses threads and subscribes.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.login.mvp.model.api.service.LoginService;
import com.selvolix.aipeiwan.mine.mvp.contract.SettingPasswordContract;
import com.selvolix.aipeiwan.mine.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class SettingPasswordModel extends BaseModel implements SettingPasswordContract.Model {
    @Inject
    public SettingPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on ON_PAUSE only when this model observes a lifecycle; it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse> settingPassword(String password) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .settingPassword(password);
    }

    @Override
    public Observable<BaseResponse> updatePassword(String oldPassword, String newPassword, String confirmPassword) {
        // The three strings go out unchanged and in this order; this method compares none of them.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .updatePassword(oldPassword,newPassword,confirmPassword);
    }

    @Override
    public Observable<BaseResponse> sendMobileCode(String mobile, String type) {
        // Uses LoginService rather than UserService; mobile and type pass through as given.
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .sendMobileCode(mobile,type);
    }
}
