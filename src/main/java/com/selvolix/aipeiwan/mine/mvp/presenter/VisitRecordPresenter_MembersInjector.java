/*
 * Fills the error handler field of a VisitRecordPresenter after it is built. injectMembers pulls a
 * new value from the provider every time, while the static injectMErrorHandler assigns a value
 * passed in, which is the form the factory calls.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VisitRecordPresenter_MembersInjector implements MembersInjector<VisitRecordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VisitRecordPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<VisitRecordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VisitRecordPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(VisitRecordPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(VisitRecordPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Works as a plain assignment because the field is package-private; a later injection
    // overwrites the earlier handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
