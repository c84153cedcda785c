/*
 * Creates SelectCouponPresenter instances for dependency injection. The model and view go through
 * the constructor, and then the RxErrorHandler is set on the field via
 * SelectCouponPresenter_MembersInjector. The three providers are kept as given. Every get() reads
 * each provider once and returns a fresh presenter, so the factory itself keeps no instance
 * between calls.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.selvolix.aipeiwan.order.mvp.contract.SelectCouponContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectCouponPresenter_Factory implements Factory<SelectCouponPresenter> {
  private final Provider<SelectCouponContract.Model> modelProvider;

  private final Provider<SelectCouponContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SelectCouponPresenter_Factory(
      Provider<SelectCouponContract.Model> modelProvider,
      Provider<SelectCouponContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SelectCouponPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SelectCouponPresenter provideInstance(
      Provider<SelectCouponContract.Model> modelProvider,
      Provider<SelectCouponContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction comes first because the field step needs an existing instance to write into.
    SelectCouponPresenter instance =
        new SelectCouponPresenter(modelProvider.get(), rootViewProvider.get());
    SelectCouponPresenter_MembersInjector.injectMErrorHandler(instance,
        mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * A static entry point that only wraps the providers; nothing is resolved until get() is called.
   */
  public static SelectCouponPresenter_Factory create(
      Provider<SelectCouponContract.Model> modelProvider,
      Provider<SelectCouponContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SelectCouponPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips the field step, leaving mErrorHandler null unless the caller injects it afterwards.
   */
  public static SelectCouponPresenter newSelectCouponPresenter(
      SelectCouponContract.Model model, SelectCouponContract.View rootView) {
    return new SelectCouponPresenter(model, rootView);
  }
}
