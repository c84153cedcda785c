/*
 * Creates PublicDynamicPresenter instances from providers of the model, the view and the
 * RxErrorHandler. get and provideInstance follow one path: build the presenter from the model and
 * view, then assign the handler through PublicDynamicPresenter_MembersInjector, so the constructor
 * never sees it. create only stores the providers, and no provider is read until get is called.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.PublicDynamicContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublicDynamicPresenter_Factory implements Factory<PublicDynamicPresenter> {
  private final Provider<PublicDynamicContract.Model> modelProvider;

  private final Provider<PublicDynamicContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PublicDynamicPresenter_Factory(
      Provider<PublicDynamicContract.Model> modelProvider,
      Provider<PublicDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PublicDynamicPresenter get() {
    // Returns a new presenter on each call rather than caching one.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PublicDynamicPresenter provideInstance(
      Provider<PublicDynamicContract.Model> modelProvider,
      Provider<PublicDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    PublicDynamicPresenter instance =
        new PublicDynamicPresenter(modelProvider.get(), rootViewProvider.get());
    // Must follow construction, since the handler is a field set on an instance that already
    // exists.
    PublicDynamicPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PublicDynamicPresenter_Factory create(
      Provider<PublicDynamicContract.Model> modelProvider,
      Provider<PublicDynamicContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PublicDynamicPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection, so the caller must set the error handler before either
   * publicUserDynamic overload subscribes.
   */
  public static PublicDynamicPresenter newPublicDynamicPresenter(
      PublicDynamicContract.Model model, PublicDynamicContract.View rootView) {
    return new PublicDynamicPresenter(model, rootView);
  }
}
