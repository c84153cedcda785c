/*
 * Sets the RxErrorHandler field of a FootRecordPresenter. injectMembers takes a handler from the
 * provider on each call and assigns it through the static injectMErrorHandler, which the factory
 * also uses right after construction.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FootRecordPresenter_MembersInjector
    implements MembersInjector<FootRecordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FootRecordPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<FootRecordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FootRecordPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FootRecordPresenter instance) {
    // A new get() is made for each instance injected.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, with no check for null.
   */
  public static void injectMErrorHandler(FootRecordPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
