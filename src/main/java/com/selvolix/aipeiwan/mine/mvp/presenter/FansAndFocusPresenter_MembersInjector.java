/*
 * Sets the error handler field of a FansAndFocusPresenter. injectMembers gets one handler from the
 * stored provider per call and passes it to the static injectMErrorHandler, which the factory also
 * calls after construction.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FansAndFocusPresenter_MembersInjector
    implements MembersInjector<FansAndFocusPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FansAndFocusPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<FansAndFocusPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FansAndFocusPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FansAndFocusPresenter instance) {
    // The provider is asked once per injected instance, and the field is overwritten if the
    // presenter is injected again.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      FansAndFocusPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain field assignment, with no null check on either argument.
    instance.mErrorHandler = mErrorHandler;
  }
}
