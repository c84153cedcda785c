/*
 * Maps LoginContract.Model to LoginModel. LoginModel's @Inject constructor lets Dagger build it
 * from an IRepositoryManager.
 */
package com.selvolix.aipeiwan.login.di.module;

import com.selvolix.aipeiwan.login.mvp.contract.LoginContract;
import com.selvolix.aipeiwan.login.mvp.model.LoginModel;

import dagger.Binds;

@dagger.Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindUserModel(LoginModel model);
}
