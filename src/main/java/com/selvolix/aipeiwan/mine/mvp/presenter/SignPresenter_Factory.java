/*
 * Builds SignPresenter instances for dependency injection. get() pulls a model and a view from
 * their providers, calls the two-argument constructor, then sets the error handler through
 * SignPresenter_MembersInjector before returning. Every get() call produces a new presenter.
 * newSignPresenter constructs with model and view only and sets no handler.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.SignContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignPresenter_Factory implements Factory<SignPresenter> {
  private final Provider<SignContract.Model> modelProvider;

  private final Provider<SignContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SignPresenter_Factory(
      Provider<SignContract.Model> modelProvider,
      Provider<SignContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SignPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SignPresenter provideInstance(
      Provider<SignContract.Model> modelProvider,
      Provider<SignContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    SignPresenter instance = new SignPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler must be assigned after construction because the constructor takes only the model
    // and the view.
    SignPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is resolved until get() is called.
   */
  public static SignPresenter_Factory create(
      Provider<SignContract.Model> modelProvider,
      Provider<SignContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SignPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SignPresenter newSignPresenter(SignContract.Model model, SignContract.View rootView
  ) {
    return new SignPresenter(model, rootView);
  }
}
