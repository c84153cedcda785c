/*
 * Creates ChatSettingPresenter objects: get passes the values from the model and view providers to
 * the constructor, then sets the RxErrorHandler field through
 * ChatSettingPresenter_MembersInjector. Every get call reads all three providers again and returns
 * a fresh presenter. create only stores the providers, and nothing is built until get.
 * newChatSettingPresenter skips the handler, so a presenter made that way keeps a null
 * mErrorHandler until it is injected.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import com.selvolix.aipeiwan.message.mvp.contract.ChatSettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatSettingPresenter_Factory implements Factory<ChatSettingPresenter> {
  private final Provider<ChatSettingContract.Model> modelProvider;
  private final Provider<ChatSettingContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChatSettingPresenter_Factory(
      Provider<ChatSettingContract.Model> modelProvider,
      Provider<ChatSettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChatSettingPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChatSettingPresenter provideInstance(
      Provider<ChatSettingContract.Model> modelProvider,
      Provider<ChatSettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction comes first because the handler is a field on the finished instance, not a
    // constructor argument.
    ChatSettingPresenter instance =
        new ChatSettingPresenter(modelProvider.get(), rootViewProvider.get());
    ChatSettingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ChatSettingPresenter_Factory create(
      Provider<ChatSettingContract.Model> modelProvider,
      Provider<ChatSettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChatSettingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Used when the caller already holds a model and view; the caller must then set mErrorHandler
   * before any request method is called.
   */
  public static ChatSettingPresenter newChatSettingPresenter(
      ChatSettingContract.Model model, ChatSettingContract.View rootView) {
    return new ChatSettingPresenter(model, rootView);
  }
}
