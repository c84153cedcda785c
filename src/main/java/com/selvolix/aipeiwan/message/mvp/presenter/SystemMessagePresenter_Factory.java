/*
 * Builds SystemMessagePresenter instances for Dagger. get hands the model and view from their
 * providers to the constructor and then sets mErrorHandler through the members injector. The
 * presenter therefore has its error handler before any request is made. Each provider is read once
 * per get call.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import com.selvolix.aipeiwan.message.mvp.contract.SystemMessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemMessagePresenter_Factory implements Factory<SystemMessagePresenter> {
  private final Provider<SystemMessageContract.Model> modelProvider;

  private final Provider<SystemMessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SystemMessagePresenter_Factory(
      Provider<SystemMessageContract.Model> modelProvider,
      Provider<SystemMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SystemMessagePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SystemMessagePresenter provideInstance(
      Provider<SystemMessageContract.Model> modelProvider,
      Provider<SystemMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // mErrorHandler is still null while the constructor runs, because it is injected only on the
    // next step.
    SystemMessagePresenter instance =
        new SystemMessagePresenter(modelProvider.get(), rootViewProvider.get());
    SystemMessagePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; values are fetched when get is called.
   */
  public static SystemMessagePresenter_Factory create(
      Provider<SystemMessageContract.Model> modelProvider,
      Provider<SystemMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SystemMessagePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Uses the constructor only, leaving mErrorHandler unset until it is injected separately.
   */
  public static SystemMessagePresenter newSystemMessagePresenter(
      SystemMessageContract.Model model, SystemMessageContract.View rootView) {
    return new SystemMessagePresenter(model, rootView);
  }
}
