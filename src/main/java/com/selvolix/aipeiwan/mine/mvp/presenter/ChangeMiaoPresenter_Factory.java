/*
 * Builds ChangeMiaoPresenter instances from model, view and error-handler providers. The
 * constructor receives the model and view, then ChangeMiaoPresenter_MembersInjector writes the
 * handler into the field. get delegates to provideInstance and creates a new presenter on each
 * call, create wraps the providers, and newChangeMiaoPresenter only runs the constructor.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.ChangeMiaoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeMiaoPresenter_Factory implements Factory<ChangeMiaoPresenter> {
  private final Provider<ChangeMiaoContract.Model> modelProvider;

  private final Provider<ChangeMiaoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChangeMiaoPresenter_Factory(
      Provider<ChangeMiaoContract.Model> modelProvider,
      Provider<ChangeMiaoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChangeMiaoPresenter get() {
    // No instance is cached; each get builds another presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChangeMiaoPresenter provideInstance(
      Provider<ChangeMiaoContract.Model> modelProvider,
      Provider<ChangeMiaoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The handler is injected after construction, so it is null while the constructor runs.
    ChangeMiaoPresenter instance = new ChangeMiaoPresenter(modelProvider.get(), rootViewProvider.get());
    ChangeMiaoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ChangeMiaoPresenter_Factory create(
      Provider<ChangeMiaoContract.Model> modelProvider,
      Provider<ChangeMiaoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChangeMiaoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler is not yet set.
   */
  public static ChangeMiaoPresenter newChangeMiaoPresenter(
      ChangeMiaoContract.Model model, ChangeMiaoContract.View rootView) {
    return new ChangeMiaoPresenter(model, rootView);
  }
}
