/*
 * Dagger factory that builds EditUserInfoPresenter in two steps. First the constructor receives
 * the model and view from their providers, then the RxErrorHandler is written into the field
 * through the members injector. get() delegates to provideInstance, so this factory returns a new
 * presenter on every call. create() only stores the providers. newEditUserInfoPresenter() skips
 * field injection, so its presenter has no error handler until someone sets one.
 */
package com.selvolix.aipeiwan.mvp.presenter;

import com.selvolix.aipeiwan.mvp.contract.EditUserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditUserInfoPresenter_Factory
        implements Factory<EditUserInfoPresenter> {
  private final Provider<EditUserInfoContract.Model> modelProvider;

  private final Provider<EditUserInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public EditUserInfoPresenter_Factory(
      Provider<EditUserInfoContract.Model> modelProvider,
      Provider<EditUserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public EditUserInfoPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static EditUserInfoPresenter provideInstance(
      Provider<EditUserInfoContract.Model> modelProvider,
      Provider<EditUserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Constructor first, field second: injection needs the instance, and mErrorHandler is null
    // between these two statements.
    EditUserInfoPresenter instance =
        new EditUserInfoPresenter(modelProvider.get(), rootViewProvider.get());
    EditUserInfoPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static EditUserInfoPresenter_Factory create(
      Provider<EditUserInfoContract.Model> modelProvider,
      Provider<EditUserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new EditUserInfoPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static EditUserInfoPresenter newEditUserInfoPresenter(
      EditUserInfoContract.Model model, EditUserInfoContract.View rootView) {
    return new EditUserInfoPresenter(model, rootView);
  }
}
