/*
 * Writes the RxErrorHandler into an existing SectiontGamePresenter. injectMembers() takes a
 * handler from the stored provider, and the static injectMErrorHandler() does the assignment that
 * the factory also calls directly.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SectiontGamePresenter_MembersInjector
    implements MembersInjector<SectiontGamePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SectiontGamePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SectiontGamePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SectiontGamePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SectiontGamePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      SectiontGamePresenter instance, RxErrorHandler mErrorHandler) {
    // This direct assignment to the package-visible field depends on this class being in the
    // presenter's package. Calling it again replaces the handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
