/*
 * Creates FootRecordPresenter instances. get() calls the static provideInstance, which constructs
 * the presenter from the model and view providers and then writes mErrorHandler from the third
 * provider. create only stores the providers. newFootRecordPresenter skips the handler, so an
 * instance built that way has a null mErrorHandler until something sets it.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.FootRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FootRecordPresenter_Factory implements Factory<FootRecordPresenter> {
  private final Provider<FootRecordContract.Model> modelProvider;

  private final Provider<FootRecordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FootRecordPresenter_Factory(
      Provider<FootRecordContract.Model> modelProvider,
      Provider<FootRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public FootRecordPresenter get() {
    // Every call builds a new presenter and asks each provider again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static FootRecordPresenter provideInstance(
      Provider<FootRecordContract.Model> modelProvider,
      Provider<FootRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    FootRecordPresenter instance =
        new FootRecordPresenter(modelProvider.get(), rootViewProvider.get());
    // Uses the member injector's static setter, because the handler is a field and not a
    // constructor parameter.
    FootRecordPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static FootRecordPresenter_Factory create(
      Provider<FootRecordContract.Model> modelProvider,
      Provider<FootRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FootRecordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructor only; the error handler field stays unset.
   */
  public static FootRecordPresenter newFootRecordPresenter(
      FootRecordContract.Model model, FootRecordContract.View rootView) {
    return new FootRecordPresenter(model, rootView);
  }
}
