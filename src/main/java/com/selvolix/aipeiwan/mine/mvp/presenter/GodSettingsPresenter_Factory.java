/*
 * Produces GodSettingsPresenter instances. get() goes through the static provideInstance, which
 * constructs the presenter from a model and a view and then fills mErrorHandler from the third
 * provider. create only stores the providers. newGodSettingsPresenter returns a presenter whose
 * handler field has not been set.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.GodSettingsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GodSettingsPresenter_Factory implements Factory<GodSettingsPresenter> {
  private final Provider<GodSettingsContract.Model> modelProvider;

  private final Provider<GodSettingsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public GodSettingsPresenter_Factory(
      Provider<GodSettingsContract.Model> modelProvider,
      Provider<GodSettingsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public GodSettingsPresenter get() {
    // Each call constructs a new presenter and asks all three providers again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static GodSettingsPresenter provideInstance(
      Provider<GodSettingsContract.Model> modelProvider,
      Provider<GodSettingsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    GodSettingsPresenter instance =
        new GodSettingsPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is set after construction through the member injector's static setter, because
    // it is a field and not a constructor argument.
    GodSettingsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static GodSettingsPresenter_Factory create(
      Provider<GodSettingsContract.Model> modelProvider,
      Provider<GodSettingsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new GodSettingsPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructor only; mErrorHandler stays null until it is set elsewhere.
   */
  public static GodSettingsPresenter newGodSettingsPresenter(
      GodSettingsContract.Model model, GodSettingsContract.View rootView) {
    return new GodSettingsPresenter(model, rootView);
  }
}
