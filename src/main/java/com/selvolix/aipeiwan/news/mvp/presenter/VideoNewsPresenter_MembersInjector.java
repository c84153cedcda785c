/*
 * Assigns VideoNewsPresenter's error-handler field from a provider, either through injectMembers
 * on an existing instance or through the static helper the factory uses.
 */
package com.selvolix.aipeiwan.news.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoNewsPresenter_MembersInjector implements MembersInjector<VideoNewsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VideoNewsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<VideoNewsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VideoNewsPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(VideoNewsPresenter instance) {
    // Each call asks the provider again instead of reusing a stored handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      VideoNewsPresenter instance, RxErrorHandler mErrorHandler) {
    // The direct write is allowed because the field is package-private and this class is in the
    // same package.
    instance.mErrorHandler = mErrorHandler;
  }
}
