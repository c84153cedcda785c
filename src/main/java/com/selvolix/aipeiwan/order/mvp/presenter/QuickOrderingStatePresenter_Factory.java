/*
 * Builds QuickOrderingStatePresenter objects for dependency injection in two stages. The
 * constructor receives the model and the view, and then the RxErrorHandler is written into the
 * presenter's field through QuickOrderingStatePresenter_MembersInjector. The factory only holds
 * the three providers. Each get() call asks every provider once and returns a newly constructed
 * presenter, never a cached one.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingStateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QuickOrderingStatePresenter_Factory implements Factory<QuickOrderingStatePresenter> {
  private final Provider<QuickOrderingStateContract.Model> modelProvider;

  private final Provider<QuickOrderingStateContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public QuickOrderingStatePresenter_Factory(
      Provider<QuickOrderingStateContract.Model> modelProvider,
      Provider<QuickOrderingStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public QuickOrderingStatePresenter get() {
    // Delegates to the static path, so presenters built through the factory object and through
    // direct static calls are wired the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static QuickOrderingStatePresenter provideInstance(
      Provider<QuickOrderingStateContract.Model> modelProvider,
      Provider<QuickOrderingStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor alone gives a usable presenter, but its error handler stays null until the
    // next statement assigns it.
    QuickOrderingStatePresenter instance =
        new QuickOrderingStatePresenter(modelProvider.get(), rootViewProvider.get());
    QuickOrderingStatePresenter_MembersInjector.injectMErrorHandler(instance,
        mErrorHandlerProvider.get());
    return instance;
  }

  public static QuickOrderingStatePresenter_Factory create(
      Provider<QuickOrderingStateContract.Model> modelProvider,
      Provider<QuickOrderingStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new QuickOrderingStatePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter from ready objects without the field step, so mErrorHandler is left unset
   * here.
   */
  public static QuickOrderingStatePresenter newQuickOrderingStatePresenter(
      QuickOrderingStateContract.Model model, QuickOrderingStateContract.View rootView) {
    return new QuickOrderingStatePresenter(model, rootView);
  }
}
