/*
 * Builds SettingPasswordPresenter objects. It takes a SettingPasswordContract model and view from
 * their providers, constructs the presenter, then writes the RxErrorHandler into its mErrorHandler
 * field. get() hands off to provideInstance(), so a new presenter is made on every call. create()
 * packages the three providers. newSettingPasswordPresenter() is the constructor-only path.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.SettingPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPasswordPresenter_Factory
    implements Factory<SettingPasswordPresenter> {
  private final Provider<SettingPasswordContract.Model> modelProvider;

  private final Provider<SettingPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SettingPasswordPresenter_Factory(
      Provider<SettingPasswordContract.Model> modelProvider,
      Provider<SettingPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SettingPasswordPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SettingPasswordPresenter provideInstance(
      Provider<SettingPasswordContract.Model> modelProvider,
      Provider<SettingPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The handler is set after the constructor, so mErrorHandler is null until injectMErrorHandler
    // runs on the next statement.
    SettingPasswordPresenter instance =
        new SettingPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    SettingPasswordPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SettingPasswordPresenter_Factory create(
      Provider<SettingPasswordContract.Model> modelProvider,
      Provider<SettingPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SettingPasswordPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * No field injection happens here. Before settingPassword, updatePassword or sendMobileCode is
   * called, mErrorHandler must be set some other way.
   */
  public static SettingPasswordPresenter newSettingPasswordPresenter(
      SettingPasswordContract.Model model, SettingPasswordContract.View rootView) {
    return new SettingPasswordPresenter(model, rootView);
  }
}
