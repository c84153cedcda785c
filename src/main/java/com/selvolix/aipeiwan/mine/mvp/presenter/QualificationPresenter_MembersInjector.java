/*
 * Sets the field-injected mErrorHandler on an existing QualificationPresenter. injectMembers takes
 * the value from the stored provider, while the static injectMErrorHandler takes a passed value
 * and is what the factory calls.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QualificationPresenter_MembersInjector implements MembersInjector<QualificationPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public QualificationPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<QualificationPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new QualificationPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(QualificationPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(QualificationPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct field write, which works because the field has package access and this class shares
    // the presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
