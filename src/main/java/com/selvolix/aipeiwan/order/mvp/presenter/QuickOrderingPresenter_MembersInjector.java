/*
 * Fills the package-private mErrorHandler field of a QuickOrderingPresenter. injectMembers takes
 * the value from the stored provider, while the factory passes a value straight to the static
 * injectMErrorHandler.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QuickOrderingPresenter_MembersInjector implements MembersInjector<QuickOrderingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public QuickOrderingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<QuickOrderingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new QuickOrderingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(QuickOrderingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * This is a plain assignment: it overwrites any earlier handler and stores null if null is
   * passed.
   */
  public static void injectMErrorHandler(
      QuickOrderingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
