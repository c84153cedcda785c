/*
 * Builds OrderingGamesPresenter instances for dependency injection. Each get call asks the three
 * providers for values, runs the constructor with the model and view, and then sets the
 * error-handler field through the members injector. Because the field is set after the constructor
 * returns, mErrorHandler is still null while the constructor runs.
 */
package com.selvolix.aipeiwan.order.mvp.presenter;

import com.selvolix.aipeiwan.order.mvp.contract.OrderingGamesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderingGamesPresenter_Factory implements Factory<OrderingGamesPresenter> {
  private final Provider<OrderingGamesContract.Model> modelProvider;

  private final Provider<OrderingGamesContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderingGamesPresenter_Factory(
      Provider<OrderingGamesContract.Model> modelProvider,
      Provider<OrderingGamesContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public OrderingGamesPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Shared by get and by callers holding providers directly. The constructor must run before
   * injectMErrorHandler, since the field belongs to the new instance.
   */
  public static OrderingGamesPresenter provideInstance(
      Provider<OrderingGamesContract.Model> modelProvider,
      Provider<OrderingGamesContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    OrderingGamesPresenter instance =
        new OrderingGamesPresenter(modelProvider.get(), rootViewProvider.get());
    OrderingGamesPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static OrderingGamesPresenter_Factory create(
      Provider<OrderingGamesContract.Model> modelProvider,
      Provider<OrderingGamesContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderingGamesPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter from constructor arguments only; mErrorHandler stays null until something
   * injects it.
   */
  public static OrderingGamesPresenter newOrderingGamesPresenter(
      OrderingGamesContract.Model model, OrderingGamesContract.View rootView) {
    return new OrderingGamesPresenter(model, rootView);
  }
}
