/*
 * Sets a CommitUserInfoPresenter's mErrorHandler field from a provider. injectMembers takes a
 * handler from the provider on each call and hands it to the static injectMErrorHandler, which the
 * factory also calls after construction.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommitUserInfoPresenter_MembersInjector implements MembersInjector<CommitUserInfoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CommitUserInfoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<CommitUserInfoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CommitUserInfoPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CommitUserInfoPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(CommitUserInfoPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct assignment is possible because the field is package-private and both classes share
    // a package.
    instance.mErrorHandler = mErrorHandler;
  }
}
