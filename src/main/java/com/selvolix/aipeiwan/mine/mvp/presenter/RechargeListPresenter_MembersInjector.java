/*
 * Assigns the injected RxErrorHandler to a RechargeListPresenter. injectMembers takes it from the
 * stored provider, while the static injectMErrorHandler takes a passed value and is what the
 * factory calls after construction.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeListPresenter_MembersInjector implements MembersInjector<RechargeListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RechargeListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RechargeListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RechargeListPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RechargeListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(RechargeListPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct field write, possible because the field has package access and this class shares
    // that package.
    instance.mErrorHandler = mErrorHandler;
  }
}
