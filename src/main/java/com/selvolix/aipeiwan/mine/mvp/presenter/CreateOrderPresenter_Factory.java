/*
 * Builds CreateOrderPresenter instances for dependency injection. get() pulls a model and a view
 * from their providers and calls the constructor. It then sets the error-handler field through
 * CreateOrderPresenter_MembersInjector. Each get() call goes through provideInstance, which
 * creates a new presenter every time. The static helpers build a factory or a presenter without
 * needing an instance of this class.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.CreateOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenter_Factory implements Factory<CreateOrderPresenter> {
  private final Provider<CreateOrderContract.Model> modelProvider;

  private final Provider<CreateOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CreateOrderPresenter_Factory(Provider<CreateOrderContract.Model> modelProvider,
      Provider<CreateOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public CreateOrderPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static CreateOrderPresenter provideInstance(
      Provider<CreateOrderContract.Model> modelProvider,
      Provider<CreateOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction comes first and field injection second, because the handler is a field rather
    // than a constructor argument.
    CreateOrderPresenter instance = new CreateOrderPresenter(modelProvider.get(), rootViewProvider.get());
    CreateOrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static CreateOrderPresenter_Factory create(
      Provider<CreateOrderContract.Model> modelProvider,
      Provider<CreateOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CreateOrderPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter without setting mErrorHandler. The field stays null until a members
   * injector fills it.
   */
  public static CreateOrderPresenter newCreateOrderPresenter(CreateOrderContract.Model model,
      CreateOrderContract.View rootView) {
    return new CreateOrderPresenter(model, rootView);
  }
}
