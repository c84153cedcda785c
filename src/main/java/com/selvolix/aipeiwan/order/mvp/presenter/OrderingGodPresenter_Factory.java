/*
 * Builds OrderingGodPresenter instances for dependency injection. get() reads a model and a view
 * from their providers and passes them to the constructor, then sets the RxErrorHandler field
 * through OrderingGodPresenter_MembersInjector. The three providers are stored at construction and
 * read again on every get(), so each call returns a new presenter built from fresh provider
 * values.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.selvolix.aipeiwan.order.mvp.contract.OrderingGodContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderingGodPresenter_Factory implements Factory<OrderingGodPresenter> {
  private final Provider<OrderingGodContract.Model> modelProvider;

  private final Provider<OrderingGodContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderingGodPresenter_Factory(
      Provider<OrderingGodContract.Model> modelProvider,
      Provider<OrderingGodContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public OrderingGodPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * The constructor must run before the field is set, because injection needs an existing object.
   * Without the injector step the presenter's error handler would stay unset.
   */
  public static OrderingGodPresenter provideInstance(
      Provider<OrderingGodContract.Model> modelProvider,
      Provider<OrderingGodContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    OrderingGodPresenter instance =
        new OrderingGodPresenter(modelProvider.get(), rootViewProvider.get());
    OrderingGodPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static OrderingGodPresenter_Factory create(
      Provider<OrderingGodContract.Model> modelProvider,
      Provider<OrderingGodContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderingGodPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter from values already in hand, without reading any provider and without
   * setting mErrorHandler, so the caller must inject the handler separately.
   */
  public static OrderingGodPresenter newOrderingGodPresenter(
      OrderingGodContract.Model model, OrderingGodContract.View rootView) {
    return new OrderingGodPresenter(model, rootView);
  }
}
