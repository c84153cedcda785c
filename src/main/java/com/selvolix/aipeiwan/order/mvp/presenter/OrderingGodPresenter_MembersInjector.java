/*
 * Sets the RxErrorHandler field of an existing OrderingGodPresenter in one of two ways:
 * injectMembers reads the stored provider, and the static injectMErrorHandler lets the factory
 * pass a value it already holds.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderingGodPresenter_MembersInjector implements MembersInjector<OrderingGodPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderingGodPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OrderingGodPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderingGodPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderingGodPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * This is a direct assignment, so it replaces any handler set earlier, and a null argument
   * leaves the field null.
   */
  public static void injectMErrorHandler(
      OrderingGodPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
