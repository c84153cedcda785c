/*
 * Fills the injected error-handler field of an existing EditUserCenterPresenter. Each
 * injectMembers call takes a fresh value from the provider.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditUserCenterPresenter_MembersInjector implements MembersInjector<EditUserCenterPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public EditUserCenterPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<EditUserCenterPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new EditUserCenterPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(EditUserCenterPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(EditUserCenterPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Assigns the package-private field directly. This is possible because the class lives in the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
