/*
 * Builds QualificationPresenter instances from three providers. It calls the constructor with the
 * model and the view, then sets mErrorHandler through QualificationPresenter_MembersInjector,
 * because that field is not a constructor argument. get and provideInstance create a fresh
 * presenter on every call and pull a value from each provider each time.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.QualificationInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QualificationPresenter_Factory implements Factory<QualificationPresenter> {
  private final Provider<QualificationInfoContract.Model> modelProvider;

  private final Provider<QualificationInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public QualificationPresenter_Factory(
      Provider<QualificationInfoContract.Model> modelProvider,
      Provider<QualificationInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public QualificationPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static QualificationPresenter provideInstance(
      Provider<QualificationInfoContract.Model> modelProvider,
      Provider<QualificationInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The order matters: the presenter must exist before its field can be set, and returning
    // before injection would leave mErrorHandler null for every request.
    QualificationPresenter instance = new QualificationPresenter(modelProvider.get(), rootViewProvider.get());
    QualificationPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static QualificationPresenter_Factory create(
      Provider<QualificationInfoContract.Model> modelProvider,
      Provider<QualificationInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new QualificationPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter without setting mErrorHandler, so the caller must inject it before any
   * request method runs.
   */
  public static QualificationPresenter newQualificationPresenter(
      QualificationInfoContract.Model model, QualificationInfoContract.View rootView) {
    return new QualificationPresenter(model, rootView);
  }
}
