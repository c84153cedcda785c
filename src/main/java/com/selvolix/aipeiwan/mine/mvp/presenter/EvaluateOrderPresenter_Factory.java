/*
 * Builds EvaluateOrderPresenter instances for dependency injection. get() forwards its three
 * providers to provideInstance. provideInstance constructs a new presenter from the provided model
 * and view, then hands the provided RxErrorHandler to
 * EvaluateOrderPresenter_MembersInjector.injectMErrorHandler. The static create method wraps the
 * providers in a new factory. newEvaluateOrderPresenter calls only the constructor.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.EvaluateOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EvaluateOrderPresenter_Factory implements Factory<EvaluateOrderPresenter> {
  private final Provider<EvaluateOrderContract.Model> modelProvider;

  private final Provider<EvaluateOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public EvaluateOrderPresenter_Factory(Provider<EvaluateOrderContract.Model> modelProvider,
      Provider<EvaluateOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public EvaluateOrderPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static EvaluateOrderPresenter provideInstance(
      Provider<EvaluateOrderContract.Model> modelProvider,
      Provider<EvaluateOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The handler is passed in after construction because it is a field, not a constructor
    // argument. Every call produces a separate presenter.
    EvaluateOrderPresenter instance = new EvaluateOrderPresenter(modelProvider.get(), rootViewProvider.get());
    EvaluateOrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static EvaluateOrderPresenter_Factory create(
      Provider<EvaluateOrderContract.Model> modelProvider,
      Provider<EvaluateOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new EvaluateOrderPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds the presenter from the constructor alone, without handing over an error handler.
   */
  public static EvaluateOrderPresenter newEvaluateOrderPresenter(
      EvaluateOrderContract.Model model, EvaluateOrderContract.View rootView) {
    return new EvaluateOrderPresenter(model, rootView);
  }
}
