/*
 * Fills a BlackListPresenter's mErrorHandler field from a provider. injectMembers takes a handler
 * from the provider on each call and passes it to the static injectMErrorHandler, which the
 * factory also calls directly.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlackListPresenter_MembersInjector implements MembersInjector<BlackListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BlackListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<BlackListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BlackListPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(BlackListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(BlackListPresenter instance, RxErrorHandler mErrorHandler) {
    // This direct write works because the field is package-private and both classes share a
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
