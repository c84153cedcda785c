/*
 * Sets the RxErrorHandler on a ChatSettingPresenter that already exists. injectMembers fetches a
 * handler from the stored provider on each call. The static injectMErrorHandler takes a handler
 * directly and is the method ChatSettingPresenter_Factory calls.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatSettingPresenter_MembersInjector implements MembersInjector<ChatSettingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChatSettingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChatSettingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChatSettingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChatSettingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      ChatSettingPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct assignment to a package-visible field, so this class must stay in the presenter's
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
