/*
 * Creates VideoNewsPresenter instances. get() obtains a model and a view from their providers,
 * constructs the presenter, then writes the error handler into its field through the members
 * injector. Every get() call builds a new presenter; create() wraps the three providers in a
 * factory.
 */
package com.selvolix.aipeiwan.news.mvp.presenter;

import com.selvolix.aipeiwan.news.mvp.contract.VideoNewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoNewsPresenter_Factory implements Factory<VideoNewsPresenter> {
  private final Provider<VideoNewsContract.Model> modelProvider;

  private final Provider<VideoNewsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VideoNewsPresenter_Factory(
      Provider<VideoNewsContract.Model> modelProvider,
      Provider<VideoNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    // The providers are stored rather than resolved, so dependencies are looked up only when get()
    // is called.
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public VideoNewsPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static VideoNewsPresenter provideInstance(
      Provider<VideoNewsContract.Model> modelProvider,
      Provider<VideoNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    VideoNewsPresenter instance =
        new VideoNewsPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection happens after the constructor returns, so the handler is not available inside the
    // constructor.
    VideoNewsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static VideoNewsPresenter_Factory create(
      Provider<VideoNewsContract.Model> modelProvider,
      Provider<VideoNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VideoNewsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter from model and view only; its mErrorHandler stays null.
   */
  public static VideoNewsPresenter newVideoNewsPresenter(
      VideoNewsContract.Model model, VideoNewsContract.View rootView) {
    return new VideoNewsPresenter(model, rootView);
  }
}
