/*
 * Sets the RxErrorHandler field on a RefundOrderPresenter after it is built. injectMembers() reads
 * one handler from the provider each time it is called, and the static helper does the assignment
 * that the factory also uses.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundOrderPresenter_MembersInjector
    implements MembersInjector<RefundOrderPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RefundOrderPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RefundOrderPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RefundOrderPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RefundOrderPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      RefundOrderPresenter instance, RxErrorHandler mErrorHandler) {
    // Writing the field directly needs package access, which this class has because it shares the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
