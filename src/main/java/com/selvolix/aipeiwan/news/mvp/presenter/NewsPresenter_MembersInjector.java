/*
 * Sets NewsPresenter's error-handler field from a provider, either on an existing instance through
 * injectMembers or directly through the static helper the factory calls.
 */
package com.selvolix.aipeiwan.news.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public NewsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<NewsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new NewsPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    // Asks the provider on every call instead of reusing a stored handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(NewsPresenter instance, RxErrorHandler mErrorHandler) {
    // The direct field write is allowed because mErrorHandler is package-private and this class is
    // in the same package.
    instance.mErrorHandler = mErrorHandler;
  }
}
