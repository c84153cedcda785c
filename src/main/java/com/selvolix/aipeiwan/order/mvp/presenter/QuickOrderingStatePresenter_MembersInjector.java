/*
 * Fills the RxErrorHandler field of an existing QuickOrderingStatePresenter, separately from its
 * construction. injectMembers pulls one handler from the provider per call. The static
 * injectMErrorHandler lets the factory assign a handler it already holds.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QuickOrderingStatePresenter_MembersInjector implements MembersInjector<QuickOrderingStatePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public QuickOrderingStatePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<QuickOrderingStatePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new QuickOrderingStatePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(QuickOrderingStatePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(QuickOrderingStatePresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct field write, which works because the field is package-visible and this class shares
    // the presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
