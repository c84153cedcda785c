/*
 * Produces ChatUserInfosPresenter objects by calling its two-argument constructor with the current
 * model and view from their providers. It then assigns the RxErrorHandler through
 * ChatUserInfosPresenter_MembersInjector. get and provideInstance follow that order on every call,
 * so each call yields a new presenter. newChatUserInfosPresenter builds one from plain arguments
 * and leaves the handler unassigned, so a caller using it must inject the handler separately.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import com.selvolix.aipeiwan.message.mvp.contract.ChatUserInfosContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatUserInfosPresenter_Factory implements Factory<ChatUserInfosPresenter> {
  private final Provider<ChatUserInfosContract.Model> modelProvider;
  private final Provider<ChatUserInfosContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChatUserInfosPresenter_Factory(
      Provider<ChatUserInfosContract.Model> modelProvider,
      Provider<ChatUserInfosContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChatUserInfosPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChatUserInfosPresenter provideInstance(
      Provider<ChatUserInfosContract.Model> modelProvider,
      Provider<ChatUserInfosContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    ChatUserInfosPresenter instance =
        new ChatUserInfosPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is fetched from its provider only after the model and view, once for each
    // instance built.
    ChatUserInfosPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only captures the three providers; no provider is read until get is called.
   */
  public static ChatUserInfosPresenter_Factory create(
      Provider<ChatUserInfosContract.Model> modelProvider,
      Provider<ChatUserInfosContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChatUserInfosPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChatUserInfosPresenter newChatUserInfosPresenter(
      ChatUserInfosContract.Model model, ChatUserInfosContract.View rootView) {
    return new ChatUserInfosPresenter(model, rootView);
  }
}
