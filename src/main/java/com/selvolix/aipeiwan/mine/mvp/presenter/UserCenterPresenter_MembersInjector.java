/*
 * Assigns the error handler field on a UserCenterPresenter after construction. injectMembers
 * fetches a new value from the provider on every call, while the static injectMErrorHandler takes
 * a value already obtained, which is how the factory calls it.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCenterPresenter_MembersInjector implements MembersInjector<UserCenterPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserCenterPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<UserCenterPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UserCenterPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserCenterPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(UserCenterPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A second injection simply overwrites the handler set by the first.
    instance.mErrorHandler = mErrorHandler;
  }
}
