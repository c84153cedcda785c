/*
 * Builds OrderCenterPresenter instances for Dagger. get reads the model and view from their
 * providers and passes them to the constructor. It then sets mErrorHandler through the members
 * injector, so the error handler is in place before the presenter is returned. Every provider is
 * read again on each get call.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import com.selvolix.aipeiwan.message.mvp.contract.OrderCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderCenterPresenter_Factory implements Factory<OrderCenterPresenter> {
  private final Provider<OrderCenterContract.Model> modelProvider;

  private final Provider<OrderCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderCenterPresenter_Factory(
      Provider<OrderCenterContract.Model> modelProvider,
      Provider<OrderCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public OrderCenterPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static OrderCenterPresenter provideInstance(
      Provider<OrderCenterContract.Model> modelProvider,
      Provider<OrderCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs before the error handler is set, so mErrorHandler is still null while
    // the constructor executes.
    OrderCenterPresenter instance =
        new OrderCenterPresenter(modelProvider.get(), rootViewProvider.get());
    OrderCenterPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static OrderCenterPresenter_Factory create(
      Provider<OrderCenterContract.Model> modelProvider,
      Provider<OrderCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderCenterPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Uses the constructor alone, so mErrorHandler stays unset until it is injected separately.
   */
  public static OrderCenterPresenter newOrderCenterPresenter(
      OrderCenterContract.Model model, OrderCenterContract.View rootView) {
    return new OrderCenterPresenter(model, rootView);
  }
}
