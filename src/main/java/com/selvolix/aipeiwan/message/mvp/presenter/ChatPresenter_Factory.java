/*
 * Builds ChatPresenter instances in two steps: constructor injection with the model and view, then
 * field injection of the RxErrorHandler through ChatPresenter_MembersInjector. get delegates to
 * the static provideInstance, so each call reads every provider again and returns a new presenter.
 * create only stores the providers, and nothing is built until get. newChatPresenter constructs
 * without the handler, leaving mErrorHandler null until it is injected separately.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import com.selvolix.aipeiwan.message.mvp.contract.ChatContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<ChatContract.Model> modelProvider;
  private final Provider<ChatContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChatPresenter_Factory(
      Provider<ChatContract.Model> modelProvider,
      Provider<ChatContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChatPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChatPresenter provideInstance(
      Provider<ChatContract.Model> modelProvider,
      Provider<ChatContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor takes only the model and view, so construction must come first and the
    // handler is set on the finished instance.
    ChatPresenter instance =
        new ChatPresenter(modelProvider.get(), rootViewProvider.get());
    ChatPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ChatPresenter_Factory create(
      Provider<ChatContract.Model> modelProvider,
      Provider<ChatContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChatPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChatPresenter newChatPresenter(
      ChatContract.Model model, ChatContract.View rootView) {
    return new ChatPresenter(model, rootView);
  }
}
