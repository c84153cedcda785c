/*
 * Creates RechargePresenter objects for the dependency graph. Each get() takes a model and a view
 * from their providers and passes them to the constructor. It then sets the mErrorHandler field
 * through RechargePresenter_MembersInjector. Every get() call returns a new presenter. create()
 * only stores the three providers, and newRechargePresenter() builds a presenter without the field
 * step.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.RechargeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final Provider<RechargeContract.Model> modelProvider;

  private final Provider<RechargeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RechargePresenter_Factory(
      Provider<RechargeContract.Model> modelProvider,
      Provider<RechargeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public RechargePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static RechargePresenter provideInstance(
      Provider<RechargeContract.Model> modelProvider,
      Provider<RechargeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs first, and mErrorHandler is still null until the next statement fills
    // it. The presenter is complete only when provideInstance returns.
    RechargePresenter instance =
        new RechargePresenter(modelProvider.get(), rootViewProvider.get());
    RechargePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static RechargePresenter_Factory create(
      Provider<RechargeContract.Model> modelProvider,
      Provider<RechargeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RechargePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Only the constructor runs here. mErrorHandler stays unset, so the caller must inject it before
   * any request needs it.
   */
  public static RechargePresenter newRechargePresenter(
      RechargeContract.Model model, RechargeContract.View rootView) {
    return new RechargePresenter(model, rootView);
  }
}
