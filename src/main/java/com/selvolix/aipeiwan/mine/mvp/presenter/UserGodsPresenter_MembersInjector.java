/*
 * Sets the error handler field on an existing UserGodsPresenter. injectMembers asks the provider
 * for a value on every call, and the static injectMErrorHandler accepts a value directly, which is
 * what the factory uses.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserGodsPresenter_MembersInjector implements MembersInjector<UserGodsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserGodsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<UserGodsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UserGodsPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserGodsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(UserGodsPresenter instance, RxErrorHandler mErrorHandler) {
    // Assignment is direct because the field is package-private in this same package; repeating it
    // replaces the earlier handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
