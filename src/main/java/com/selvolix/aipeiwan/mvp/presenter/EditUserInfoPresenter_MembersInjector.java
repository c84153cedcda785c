/*
 * Writes the RxErrorHandler into EditUserInfoPresenter's mErrorHandler field. It does this either
 * on an existing instance via injectMembers or through the static injectMErrorHandler that the
 * factory calls right after construction. Because it assigns the field directly, that field must
 * stay accessible from this package.
 */
package com.selvolix.aipeiwan.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditUserInfoPresenter_MembersInjector
        implements MembersInjector<EditUserInfoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public EditUserInfoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<EditUserInfoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new EditUserInfoPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(EditUserInfoPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(EditUserInfoPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
