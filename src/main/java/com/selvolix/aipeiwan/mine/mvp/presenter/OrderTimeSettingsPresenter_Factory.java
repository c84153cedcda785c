/*
 * Creates OrderTimeSettingsPresenter instances, holding one provider each for the model, the view
 * and the RxErrorHandler. get delegates to the static provideInstance, which constructs the
 * presenter and then fills its error handler field through
 * OrderTimeSettingsPresenter_MembersInjector. create wraps the given providers in a factory, while
 * newOrderTimeSettingsPresenter builds a bare presenter from objects the caller already has.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.OrderTimeSettingsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderTimeSettingsPresenter_Factory implements Factory<OrderTimeSettingsPresenter> {
  private final Provider<OrderTimeSettingsContract.Model> modelProvider;

  private final Provider<OrderTimeSettingsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderTimeSettingsPresenter_Factory(
      Provider<OrderTimeSettingsContract.Model> modelProvider,
      Provider<OrderTimeSettingsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public OrderTimeSettingsPresenter get() {
    // Every call reads all three providers and returns a newly constructed presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static OrderTimeSettingsPresenter provideInstance(
      Provider<OrderTimeSettingsContract.Model> modelProvider,
      Provider<OrderTimeSettingsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    OrderTimeSettingsPresenter instance =
        new OrderTimeSettingsPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after construction, so the handler is absent while the constructor and the super
    // constructor run.
    OrderTimeSettingsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static OrderTimeSettingsPresenter_Factory create(
      Provider<OrderTimeSettingsContract.Model> modelProvider,
      Provider<OrderTimeSettingsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderTimeSettingsPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * No error handler is assigned here, so a caller must set it before calling updateExpiryTime or
   * getExpiryTime.
   */
  public static OrderTimeSettingsPresenter newOrderTimeSettingsPresenter(
      OrderTimeSettingsContract.Model model, OrderTimeSettingsContract.View rootView) {
    return new OrderTimeSettingsPresenter(model, rootView);
  }
}
