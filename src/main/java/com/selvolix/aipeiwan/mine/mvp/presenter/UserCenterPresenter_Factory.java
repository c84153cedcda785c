/*
 * Supplies UserCenterPresenter instances for dependency injection. get() delegates to
 * provideInstance, which takes one model and one view from the providers and passes them to the
 * two-argument constructor. It then assigns the error handler through
 * UserCenterPresenter_MembersInjector, so the handler is only present once construction has
 * finished. A new presenter is built on every get() call, and newUserCenterPresenter builds one
 * with no handler set.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.UserCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCenterPresenter_Factory implements Factory<UserCenterPresenter> {
  private final Provider<UserCenterContract.Model> modelProvider;

  private final Provider<UserCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserCenterPresenter_Factory(
      Provider<UserCenterContract.Model> modelProvider,
      Provider<UserCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public UserCenterPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static UserCenterPresenter provideInstance(
      Provider<UserCenterContract.Model> modelProvider,
      Provider<UserCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    UserCenterPresenter instance = new UserCenterPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler goes in as a field rather than a constructor argument, since the constructor
    // accepts only model and view.
    UserCenterPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static UserCenterPresenter_Factory create(
      Provider<UserCenterContract.Model> modelProvider,
      Provider<UserCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Captures the providers only; resolving them waits until get().
    return new UserCenterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static UserCenterPresenter newUserCenterPresenter(UserCenterContract.Model model,
      UserCenterContract.View rootView) {
    return new UserCenterPresenter(model, rootView);
  }
}
