/*
 * Builds MinePresenter instances for Dagger from providers of the model, the view and the
 * RxErrorHandler. get() delegates to provideInstance(), which calls the two-argument constructor
 * and then sets mErrorHandler through MinePresenter_MembersInjector, giving a new presenter on
 * every call. create() just stores the providers, and newMinePresenter() runs the constructor
 * alone, so its result has no handler until something injects one.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.MineContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineContract.Model> modelProvider;

  private final Provider<MineContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MinePresenter_Factory(
      Provider<MineContract.Model> modelProvider,
      Provider<MineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MinePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static MinePresenter provideInstance(
      Provider<MineContract.Model> modelProvider,
      Provider<MineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    MinePresenter instance = new MinePresenter(modelProvider.get(), rootViewProvider.get());
    // Runs only after the constructor, so MinePresenter cannot rely on mErrorHandler while it is
    // being constructed.
    MinePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MinePresenter_Factory create(
      Provider<MineContract.Model> modelProvider,
      Provider<MineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MinePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static MinePresenter newMinePresenter(
      MineContract.Model model, MineContract.View rootView) {
    return new MinePresenter(model, rootView);
  }
}
