/*
 * Builds FansAndFocusPresenter instances from three providers. get() hands off to the static
 * provideInstance, which takes a model and a view, passes them to the constructor, and then sets
 * the error handler field from the third provider. The handler comes after construction because it
 * is a field and not a constructor argument. newFansAndFocusPresenter calls only the constructor
 * and leaves mErrorHandler unset.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.FansAndFocusContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FansAndFocusPresenter_Factory implements Factory<FansAndFocusPresenter> {
  private final Provider<FansAndFocusContract.Model> modelProvider;

  private final Provider<FansAndFocusContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FansAndFocusPresenter_Factory(
      Provider<FansAndFocusContract.Model> modelProvider,
      Provider<FansAndFocusContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public FansAndFocusPresenter get() {
    // Each get() asks all three providers again, so how many presenters exist depends on how those
    // providers are scoped.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static FansAndFocusPresenter provideInstance(
      Provider<FansAndFocusContract.Model> modelProvider,
      Provider<FansAndFocusContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    FansAndFocusPresenter instance =
        new FansAndFocusPresenter(modelProvider.get(), rootViewProvider.get());
    // Sets the field through the member injector's static setter, the same assignment that
    // injectMembers performs.
    FansAndFocusPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a factory without calling any of them yet.
   */
  public static FansAndFocusPresenter_Factory create(
      Provider<FansAndFocusContract.Model> modelProvider,
      Provider<FansAndFocusContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FansAndFocusPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter with mErrorHandler left null; the caller must set it before any load is
   * started.
   */
  public static FansAndFocusPresenter newFansAndFocusPresenter(
      FansAndFocusContract.Model model, FansAndFocusContract.View rootView) {
    return new FansAndFocusPresenter(model, rootView);
  }
}
