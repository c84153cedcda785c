/*
 * Writes the package-private mErrorHandler field of an existing MyCouponPresenter, taking the
 * value from a provider. The factory uses the static injectMErrorHandler right after construction,
 * and injectMembers does the same for an instance built elsewhere.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCouponPresenter_MembersInjector implements MembersInjector<MyCouponPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MyCouponPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MyCouponPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MyCouponPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MyCouponPresenter instance) {
    // A new provider lookup happens on every injection.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      MyCouponPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
