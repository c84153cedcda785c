/*
 * Fills a MyWalletPresenter's injected field through Dagger's MembersInjector: create wraps the
 * provider, and injectMembers asks it for a handler on each call.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the error handler field on a MyWalletPresenter that already exists.
 */
public final class MyWalletPresenter_MembersInjector implements MembersInjector<MyWalletPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MyWalletPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MyWalletPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MyWalletPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MyWalletPresenter instance) {
    // Calls get once per instance, so whether presenters share one handler rests on the provider.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(MyWalletPresenter instance, RxErrorHandler mErrorHandler) {
    // Assigns the field directly, so it must stay visible within this package.
    instance.mErrorHandler = mErrorHandler;
  }
}
