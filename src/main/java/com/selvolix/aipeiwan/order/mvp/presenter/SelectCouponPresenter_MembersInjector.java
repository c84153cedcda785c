/*
 * Assigns the RxErrorHandler dependency to an already built SelectCouponPresenter. The instance
 * method resolves the handler from its provider on each injectMembers call. The static method is
 * the shared assignment used by that path and by SelectCouponPresenter_Factory.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectCouponPresenter_MembersInjector implements MembersInjector<SelectCouponPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SelectCouponPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SelectCouponPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SelectCouponPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SelectCouponPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SelectCouponPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Overwrites any earlier value without checks, so a second injection replaces the first
    // handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
