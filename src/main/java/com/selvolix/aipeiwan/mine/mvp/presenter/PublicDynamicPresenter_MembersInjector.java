/*
 * Sets the RxErrorHandler field of a PublicDynamicPresenter. The value comes either from the
 * provider held since construction, via injectMembers, or from a supplied value, via the static
 * injectMErrorHandler that the factory calls.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublicDynamicPresenter_MembersInjector implements MembersInjector<PublicDynamicPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PublicDynamicPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PublicDynamicPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PublicDynamicPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PublicDynamicPresenter instance) {
    // Reads the provider at injection time, then delegates to the shared static setter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(PublicDynamicPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
