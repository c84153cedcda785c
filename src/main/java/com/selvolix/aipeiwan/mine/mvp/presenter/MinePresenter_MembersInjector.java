/*
 * Fills the mErrorHandler field of an already built MinePresenter from a provider. The static
 * injectMErrorHandler writes the field directly, which works only because this class shares
 * MinePresenter's package, and both the factory and injectMembers go through it.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MinePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MinePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MinePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // Each call fetches from the provider anew.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(MinePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
