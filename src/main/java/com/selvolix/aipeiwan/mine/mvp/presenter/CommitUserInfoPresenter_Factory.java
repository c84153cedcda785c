/*
 * Builds CommitUserInfoPresenter instances from three providers. The model and view are passed to
 * the constructor, and the error handler is then set on the field through
 * CommitUserInfoPresenter_MembersInjector. get and provideInstance create a new presenter per
 * call, create wraps the providers in a factory, and newCommitUserInfoPresenter constructs without
 * injecting the handler.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.CommitUserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommitUserInfoPresenter_Factory implements Factory<CommitUserInfoPresenter> {
  private final Provider<CommitUserInfoContract.Model> modelProvider;

  private final Provider<CommitUserInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CommitUserInfoPresenter_Factory(
      Provider<CommitUserInfoContract.Model> modelProvider,
      Provider<CommitUserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public CommitUserInfoPresenter get() {
    // Every call builds a new presenter; nothing is kept between calls.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static CommitUserInfoPresenter provideInstance(
      Provider<CommitUserInfoContract.Model> modelProvider,
      Provider<CommitUserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Constructed before injection, so mErrorHandler is null during the constructor and set only
    // afterwards.
    CommitUserInfoPresenter instance =
        new CommitUserInfoPresenter(modelProvider.get(), rootViewProvider.get());
    CommitUserInfoPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static CommitUserInfoPresenter_Factory create(
      Provider<CommitUserInfoContract.Model> modelProvider,
      Provider<CommitUserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CommitUserInfoPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * The returned presenter has no error handler until one is injected.
   */
  public static CommitUserInfoPresenter newCommitUserInfoPresenter(
      CommitUserInfoContract.Model model, CommitUserInfoContract.View rootView) {
    return new CommitUserInfoPresenter(model, rootView);
  }
}
