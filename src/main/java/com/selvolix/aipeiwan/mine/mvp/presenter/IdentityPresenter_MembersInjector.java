/*
 * Sets the package-private mErrorHandler field of an already built IdentityPresenter from a
 * provider. The factory calls the static injectMErrorHandler directly, while injectMembers serves
 * callers that hold an existing instance.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentityPresenter_MembersInjector implements MembersInjector<IdentityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public IdentityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<IdentityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new IdentityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(IdentityPresenter instance) {
    // Asks the provider on each call, so whether repeated injections share one handler depends on
    // the provider's binding.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      IdentityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
