/*
 * Fills the injected error-handler field of an existing OrderingGamesPresenter. It takes the value
 * either from a stored provider through injectMembers or as a given value through the static
 * injectMErrorHandler.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderingGamesPresenter_MembersInjector
    implements MembersInjector<OrderingGamesPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderingGamesPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OrderingGamesPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderingGamesPresenter_MembersInjector(mErrorHandlerProvider);}

  @Override
  public void injectMembers(OrderingGamesPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, which works because mErrorHandler is package-private and this class
   * shares the presenter's package.
   */
  public static void injectMErrorHandler(OrderingGamesPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
