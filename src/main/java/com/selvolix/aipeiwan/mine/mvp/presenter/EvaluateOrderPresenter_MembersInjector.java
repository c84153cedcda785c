/*
 * Fills the error handler field of an EvaluateOrderPresenter after the presenter exists.
 * injectMembers takes one handler from the stored provider on each call and passes it to the
 * static injectMErrorHandler, which assigns the field directly.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EvaluateOrderPresenter_MembersInjector
    implements MembersInjector<EvaluateOrderPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public EvaluateOrderPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<EvaluateOrderPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new EvaluateOrderPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(EvaluateOrderPresenter instance) {
    // The provider is asked again for every injected instance, so whether presenters share one
    // handler depends on that provider.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Static so that a factory can set the field right after construction without creating an
   * injector object.
   */
  public static void injectMErrorHandler(
      EvaluateOrderPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
