/*
 * Implements the login model by turning each contract method into a call on the LoginService
 * interface obtained from the repository manager. It adds no caching, mapping or error handling,
 * because each method returns the service's Observable as is. Thread scheduling and subscription
 * are therefore left to the caller. Each ActivityScope graph gets its own LoginModel, which
 * receives the IRepositoryManager through its injected constructor.
 */
package com.selvolix.aipeiwan.login.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.login.mvp.contract.LoginContract;
import com.selvolix.aipeiwan.login.mvp.model.api.service.LoginService;
import com.selvolix.aipeiwan.login.mvp.model.entity.EasyUser;
import com.selvolix.aipeiwan.login.mvp.model.entity.FindUserExists;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    public static final int USERS_PER_PAGE = 10;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on ON_PAUSE only while this object is registered as a lifecycle observer. It releases
     * nothing and only writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<FindUserExists>> ifExistWithPhone(String tel) {
        // obtainRetrofitService is called on every request instead of being stored in a field, so
        // the repository manager decides whether the service instance is reused.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).ifExistWithPhone(tel);
    }

    @Override
    public Observable<BaseResponse> register(String phone, String yanzm) {

        return mRepositoryManager.obtainRetrofitService(LoginService.class).register(phone, yanzm);

    }

    @Override
    public Observable<BaseResponse<EasyUser>> loginByCode(String tel, String code) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).loginByCode(tel, code);
    }

    @Override
    public Observable<BaseResponse<EasyUser>> loginByPassword(String tel, String pass) {

        // The contract's loginByPassword maps to the service method loginByPass. Renaming one
        // without the other breaks compilation of this line.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).loginByPass(tel, pass);
    }

    @Override
    public Observable<BaseResponse> sendMobileCode(String tel, String code) {

        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendMobileCode(tel, code);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserBasicInfo(String uuid) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).getUserBasicInfo(uuid);
    }
}
