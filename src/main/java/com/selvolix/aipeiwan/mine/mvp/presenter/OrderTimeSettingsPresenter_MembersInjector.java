/*
 * Assigns an RxErrorHandler to an OrderTimeSettingsPresenter's package-visible field. It does this
 * either from a stored provider through injectMembers, or directly through the static
 * injectMErrorHandler that the factory uses.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderTimeSettingsPresenter_MembersInjector implements MembersInjector<OrderTimeSettingsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderTimeSettingsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OrderTimeSettingsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderTimeSettingsPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderTimeSettingsPresenter instance) {
    // Fetches the handler from the provider at injection time and reuses the static setter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(OrderTimeSettingsPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Works because the field is package-private and this class shares the presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
