/*
 * Assigns the RxErrorHandler field of an existing ChatPresenter. injectMembers pulls a handler
 * from the stored provider on each call. The static injectMErrorHandler takes a handler directly,
 * and it is the path ChatPresenter_Factory uses after construction.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChatPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChatPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChatPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      ChatPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly, which is why this class has to share
    // ChatPresenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
