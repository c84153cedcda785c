/*
 * Sets the RxErrorHandler field on an existing OrderCenterPresenter. A fresh value is read from
 * the provider on each injectMembers call.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderCenterPresenter_MembersInjector
    implements MembersInjector<OrderCenterPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderCenterPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OrderCenterPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderCenterPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderCenterPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      OrderCenterPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-private field directly, which works only because this class is in the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
