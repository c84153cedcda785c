/*
 * Fills in the RxErrorHandler of a RechargePresenter that already exists. injectMembers() gets a
 * handler from the stored provider and passes it to the static injectMErrorHandler(), which the
 * factory also calls directly.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargePresenter_MembersInjector
    implements MembersInjector<RechargePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RechargePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RechargePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RechargePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RechargePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      RechargePresenter instance, RxErrorHandler mErrorHandler) {
    // This is a plain field write: it works because the field is package-visible and this class is
    // in the presenter's package. A second call replaces the earlier handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
