/*
 * Gives a SettingPresenter its RxErrorHandler after construction: injectMembers pulls one from the
 * stored provider and passes it to injectMErrorHandler, which assigns the field.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SettingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SettingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // Calls get again on every injection, and the provider decides whether handlers are shared.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SettingPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct assignment, so the field must not be private.
    instance.mErrorHandler = mErrorHandler;
  }
}
