/*
 * Dagger factory for LoginPresenter. get() takes a model and a view from their providers and calls
 * the constructor. Only after that does it inject the RxErrorHandler field through
 * LoginPresenter_MembersInjector, because that field cannot be set before the instance exists.
 * create() wraps the three providers in a factory. newLoginPresenter builds a presenter without
 * field injection, so mErrorHandler stays null.
 */
package com.selvolix.aipeiwan.login.mvp.presenter;

import com.selvolix.aipeiwan.login.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<LoginContract.Model> modelProvider;

    private final Provider<LoginContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public LoginPresenter_Factory(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    @Override
    public LoginPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
    }

    /**
     * Reads each provider once per call and returns a new presenter every time.
     */
    public static LoginPresenter provideInstance(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        LoginPresenter instance = new LoginPresenter(modelProvider.get(), rootViewProvider.get());
        LoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        return instance;
    }

    public static LoginPresenter_Factory create(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new LoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
    }

    public static LoginPresenter newLoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        return new LoginPresenter(model, rootView);
    }
}
