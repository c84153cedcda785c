/*
 * Sets the error handler field of a GodSettingsPresenter. injectMembers takes a handler from the
 * stored provider per call and hands it to the static injectMErrorHandler, which the factory also
 * calls once the presenter is built.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GodSettingsPresenter_MembersInjector
    implements MembersInjector<GodSettingsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public GodSettingsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<GodSettingsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new GodSettingsPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(GodSettingsPresenter instance) {
    // The provider is called once for each instance injected.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      GodSettingsPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct assignment with no null check, replacing any earlier value.
    instance.mErrorHandler = mErrorHandler;
  }
}
