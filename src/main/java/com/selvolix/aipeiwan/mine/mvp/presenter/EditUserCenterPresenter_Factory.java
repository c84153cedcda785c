/*
 * Builds EditUserCenterPresenter instances for dependency injection. get() takes a model and a
 * view from their providers and constructs the presenter. It then sets the error-handler field
 * through EditUserCenterPresenter_MembersInjector. provideInstance creates a new presenter on
 * every call. The static create and newEditUserCenterPresenter helpers build a factory, or a bare
 * presenter, without an existing factory instance.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.EditUserCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditUserCenterPresenter_Factory implements Factory<EditUserCenterPresenter> {
  private final Provider<EditUserCenterContract.Model> modelProvider;

  private final Provider<EditUserCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public EditUserCenterPresenter_Factory(Provider<EditUserCenterContract.Model> modelProvider,
      Provider<EditUserCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public EditUserCenterPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static EditUserCenterPresenter provideInstance(
      Provider<EditUserCenterContract.Model> modelProvider,
      Provider<EditUserCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs before the handler is injected, because mErrorHandler is a field rather
    // than a constructor parameter.
    EditUserCenterPresenter instance = new EditUserCenterPresenter(modelProvider.get(), rootViewProvider.get());
    EditUserCenterPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static EditUserCenterPresenter_Factory create(
      Provider<EditUserCenterContract.Model> modelProvider,
      Provider<EditUserCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new EditUserCenterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler is still null. A members injector must fill it before
   * any request method runs.
   */
  public static EditUserCenterPresenter newEditUserCenterPresenter(
      EditUserCenterContract.Model model, EditUserCenterContract.View rootView) {
    return new EditUserCenterPresenter(model, rootView);
  }
}
