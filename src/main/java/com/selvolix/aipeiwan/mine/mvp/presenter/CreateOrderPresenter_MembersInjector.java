/*
 * Fills the injected error-handler field of an existing CreateOrderPresenter. injectMembers draws
 * a fresh value from the provider on each call.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenter_MembersInjector implements MembersInjector<CreateOrderPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CreateOrderPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<CreateOrderPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CreateOrderPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CreateOrderPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(CreateOrderPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the package-private field directly. This works because the class shares the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
