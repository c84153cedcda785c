/*
 * Supplies a ChangeMiaoPresenter's mErrorHandler field from a provider. injectMembers takes one
 * handler from the provider per call and passes it to injectMErrorHandler, the same static method
 * the factory uses.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeMiaoPresenter_MembersInjector implements MembersInjector<ChangeMiaoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChangeMiaoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChangeMiaoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChangeMiaoPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChangeMiaoPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ChangeMiaoPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Works as a plain assignment because the field is package-private and shares this package.
    instance.mErrorHandler = mErrorHandler;
  }
}
