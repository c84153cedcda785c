/*
 * Builds QuickOrderingPresenter instances for dependency injection. get() reads the model and view
 * providers, calls the constructor, then sets mErrorHandler via
 * QuickOrderingPresenter_MembersInjector. The providers are kept from construction and read on
 * every get(), so each call returns a new presenter. create is the static way to obtain this
 * factory.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QuickOrderingPresenter_Factory implements Factory<QuickOrderingPresenter> {
  private final Provider<QuickOrderingContract.Model> modelProvider;

  private final Provider<QuickOrderingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public QuickOrderingPresenter_Factory(
      Provider<QuickOrderingContract.Model> modelProvider,
      Provider<QuickOrderingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public QuickOrderingPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * The constructor runs before the field is set because injection needs an existing object.
   * Without the injector step, mErrorHandler would stay null, and every ErrorHandleSubscriber the
   * presenter builds would receive null.
   */
  public static QuickOrderingPresenter provideInstance(
      Provider<QuickOrderingContract.Model> modelProvider,
      Provider<QuickOrderingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    QuickOrderingPresenter instance =
        new QuickOrderingPresenter(modelProvider.get(), rootViewProvider.get());
    QuickOrderingPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static QuickOrderingPresenter_Factory create(
      Provider<QuickOrderingContract.Model> modelProvider,
      Provider<QuickOrderingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new QuickOrderingPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Returns a presenter with only the model and view. mErrorHandler is left null until the caller
   * injects it.
   */
  public static QuickOrderingPresenter newQuickOrderingPresenter(
      QuickOrderingContract.Model model, QuickOrderingContract.View rootView) {
    return new QuickOrderingPresenter(model, rootView);
  }
}
