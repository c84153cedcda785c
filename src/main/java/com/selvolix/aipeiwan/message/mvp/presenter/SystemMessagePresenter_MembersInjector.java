/*
 * Sets the RxErrorHandler field on an existing SystemMessagePresenter, reading the provider again
 * on each injectMembers call.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemMessagePresenter_MembersInjector
    implements MembersInjector<SystemMessagePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SystemMessagePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SystemMessagePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SystemMessagePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SystemMessagePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      SystemMessagePresenter instance, RxErrorHandler mErrorHandler) {
    // Assigns the package-private field directly, which works only because this class is in the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
