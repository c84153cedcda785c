/*
 * Injects the RxErrorHandler into a SettingPasswordPresenter that already exists. injectMembers()
 * asks the provider for a handler each time and passes it to the static injectMErrorHandler(),
 * which the factory also uses.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPasswordPresenter_MembersInjector
    implements MembersInjector<SettingPasswordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SettingPasswordPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SettingPasswordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SettingPasswordPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SettingPasswordPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      SettingPasswordPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct assignment to the package-visible field. It only compiles because this class is in
    // the presenter's package, and calling it again overwrites the handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
