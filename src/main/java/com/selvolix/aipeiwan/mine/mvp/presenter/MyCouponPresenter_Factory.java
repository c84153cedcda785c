/*
 * Creates MyCouponPresenter objects for Dagger out of providers for the model, the view and the
 * RxErrorHandler. Each get() goes through provideInstance(): it calls the constructor with the
 * model and view, then writes mErrorHandler via MyCouponPresenter_MembersInjector, so every get()
 * returns a new presenter whose pageNum starts at 1. create() only stores the providers, and
 * newMyCouponPresenter() runs the constructor without setting the handler.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.MyCouponContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCouponPresenter_Factory implements Factory<MyCouponPresenter> {
  private final Provider<MyCouponContract.Model> modelProvider;

  private final Provider<MyCouponContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MyCouponPresenter_Factory(
      Provider<MyCouponContract.Model> modelProvider,
      Provider<MyCouponContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MyCouponPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static MyCouponPresenter provideInstance(
      Provider<MyCouponContract.Model> modelProvider,
      Provider<MyCouponContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    MyCouponPresenter instance =
        new MyCouponPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is set only after the constructor has run, so it is null during construction.
    MyCouponPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MyCouponPresenter_Factory create(
      Provider<MyCouponContract.Model> modelProvider,
      Provider<MyCouponContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MyCouponPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static MyCouponPresenter newMyCouponPresenter(
      MyCouponContract.Model model, MyCouponContract.View rootView) {
    return new MyCouponPresenter(model, rootView);
  }
}
