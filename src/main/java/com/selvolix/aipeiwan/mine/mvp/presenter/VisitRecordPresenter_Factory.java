/*
 * Creates VisitRecordPresenter instances for dependency injection. get() calls provideInstance,
 * which reads a model and a view from the providers and builds the presenter with them. It then
 * sets the error handler through VisitRecordPresenter_MembersInjector, so the handler exists only
 * after the constructor has run. A new presenter results from each get(), and
 * newVisitRecordPresenter builds one without the handler.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.VisitRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VisitRecordPresenter_Factory implements Factory<VisitRecordPresenter> {
  private final Provider<VisitRecordContract.Model> modelProvider;

  private final Provider<VisitRecordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VisitRecordPresenter_Factory(
      Provider<VisitRecordContract.Model> modelProvider,
      Provider<VisitRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public VisitRecordPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static VisitRecordPresenter provideInstance(
      Provider<VisitRecordContract.Model> modelProvider,
      Provider<VisitRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    VisitRecordPresenter instance = new VisitRecordPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is set here because the constructor accepts only model and view.
    VisitRecordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static VisitRecordPresenter_Factory create(
      Provider<VisitRecordContract.Model> modelProvider,
      Provider<VisitRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Stores the three providers; none is asked for a value until get() runs.
    return new VisitRecordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static VisitRecordPresenter newVisitRecordPresenter(VisitRecordContract.Model model,
      VisitRecordContract.View rootView) {
    return new VisitRecordPresenter(model, rootView);
  }
}
