/*
 * Builds UserGodsPresenter instances for dependency injection. Each get() goes through
 * provideInstance: it reads a model and a view from the providers and calls the two-argument
 * constructor. It then sets the error handler through UserGodsPresenter_MembersInjector before
 * returning the presenter. A fresh presenter comes back on every call, and newUserGodsPresenter
 * leaves the handler unset.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.UserGodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserGodsPresenter_Factory implements Factory<UserGodsPresenter> {
  private final Provider<UserGodsContract.Model> modelProvider;

  private final Provider<UserGodsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserGodsPresenter_Factory(
      Provider<UserGodsContract.Model> modelProvider,
      Provider<UserGodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public UserGodsPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static UserGodsPresenter provideInstance(
      Provider<UserGodsContract.Model> modelProvider,
      Provider<UserGodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    UserGodsPresenter instance = new UserGodsPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection follows construction because mErrorHandler is a field, not a constructor
    // parameter.
    UserGodsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static UserGodsPresenter_Factory create(
      Provider<UserGodsContract.Model> modelProvider,
      Provider<UserGodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Holds the providers without calling them; values are fetched only in get().
    return new UserGodsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static UserGodsPresenter newUserGodsPresenter(UserGodsContract.Model model,
      UserGodsContract.View rootView) {
    return new UserGodsPresenter(model, rootView);
  }
}
