/*
 * Assigns the mErrorHandler field on a SignPresenter that already exists. injectMembers draws a
 * value from the provider each time it runs, while the static injectMErrorHandler takes a value
 * the caller already holds, which is how the factory uses it.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignPresenter_MembersInjector implements MembersInjector<SignPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SignPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SignPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SignPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SignPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SignPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
