/*
 * Writes an RxErrorHandler into CirclePresenter's package-private mErrorHandler; injectMembers
 * takes a fresh value from its provider on each call, and the static injectMErrorHandler sets a
 * given handler directly, as the presenter factory does.
 */
package com.selvolix.aipeiwan.circles.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CirclePresenter_MembersInjector implements MembersInjector<CirclePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CirclePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<CirclePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CirclePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CirclePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(CirclePresenter instance, RxErrorHandler mErrorHandler) {
    // A direct field write, possible because this class shares the presenter's package and the
    // field is not private.
    instance.mErrorHandler = mErrorHandler;
  }
}
