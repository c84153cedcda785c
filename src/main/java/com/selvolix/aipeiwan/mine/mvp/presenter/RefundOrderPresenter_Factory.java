/*
 * Builds RefundOrderPresenter objects: a model and a view come from their providers and go to the
 * constructor, then the error handler is written into the mErrorHandler field. get() and the
 * static provideInstance() follow this same path, and each call gives a new presenter. create()
 * wraps the providers in a factory. newRefundOrderPresenter() calls only the constructor.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.RefundOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundOrderPresenter_Factory implements Factory<RefundOrderPresenter> {
  private final Provider<RefundOrderContract.Model> modelProvider;

  private final Provider<RefundOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RefundOrderPresenter_Factory(
      Provider<RefundOrderContract.Model> modelProvider,
      Provider<RefundOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public RefundOrderPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static RefundOrderPresenter provideInstance(
      Provider<RefundOrderContract.Model> modelProvider,
      Provider<RefundOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The providers are read in the order model, view, then handler, and the handler is applied
    // after construction. The presenter exists briefly with a null mErrorHandler.
    RefundOrderPresenter instance =
        new RefundOrderPresenter(modelProvider.get(), rootViewProvider.get());
    RefundOrderPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static RefundOrderPresenter_Factory create(
      Provider<RefundOrderContract.Model> modelProvider,
      Provider<RefundOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RefundOrderPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * This skips the field step entirely, so mErrorHandler must be supplied separately before the
   * presenter makes any request.
   */
  public static RefundOrderPresenter newRefundOrderPresenter(
      RefundOrderContract.Model model, RefundOrderContract.View rootView) {
    return new RefundOrderPresenter(model, rootView);
  }
}
