/*
 * Sets the RxErrorHandler field on a ChatUserInfosPresenter that has already been constructed.
 * injectMembers asks the stored provider for a handler on each call. The static
 * injectMErrorHandler accepts a handler directly, and it is the path
 * ChatUserInfosPresenter_Factory takes right after construction.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatUserInfosPresenter_MembersInjector implements MembersInjector<ChatUserInfosPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChatUserInfosPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChatUserInfosPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChatUserInfosPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChatUserInfosPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      ChatUserInfosPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly, so this class has to remain in the same package
    // as the presenter.
    instance.mErrorHandler = mErrorHandler;
  }
}
