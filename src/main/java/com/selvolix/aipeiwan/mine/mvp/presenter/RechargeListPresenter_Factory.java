/*
 * Builds RechargeListPresenter instances. The model and view go to the constructor, then
 * mErrorHandler is set through RechargeListPresenter_MembersInjector, because it is a field and
 * not a constructor argument. Each get call creates a new presenter, so its paging state starts
 * over.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.RechargeListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeListPresenter_Factory implements Factory<RechargeListPresenter> {
  private final Provider<RechargeListContract.Model> modelProvider;

  private final Provider<RechargeListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RechargeListPresenter_Factory(
      Provider<RechargeListContract.Model> modelProvider,
      Provider<RechargeListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public RechargeListPresenter get() {
    // Reads each provider once per call and delegates to provideInstance, so this path and the
    // static one build presenters the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static RechargeListPresenter provideInstance(
      Provider<RechargeListContract.Model> modelProvider,
      Provider<RechargeListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    RechargeListPresenter instance = new RechargeListPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection has to follow construction; skipping it leaves the handler null for rechargeList.
    RechargeListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static RechargeListPresenter_Factory create(
      Provider<RechargeListContract.Model> modelProvider,
      Provider<RechargeListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RechargeListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection, so the caller must set mErrorHandler before calling rechargeList.
   */
  public static RechargeListPresenter newRechargeListPresenter(RechargeListContract.Model model,
      RechargeListContract.View rootView) {
    return new RechargeListPresenter(model, rootView);
  }
}
