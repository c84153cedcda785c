/*
 * Builds MyWalletPresenter objects from three providers: a model, a view and an RxErrorHandler.
 * The instance method get and the static provideInstance share one path: construct the presenter
 * with the model and view, then set its error handler after construction.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.MyWalletContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  private final Provider<MyWalletContract.Model> modelProvider;

  private final Provider<MyWalletContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MyWalletPresenter_Factory(
      Provider<MyWalletContract.Model> modelProvider,
      Provider<MyWalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Each call constructs a new presenter, and all three providers are queried again every time.
   */
  @Override
  public MyWalletPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static MyWalletPresenter provideInstance(
      Provider<MyWalletContract.Model> modelProvider,
      Provider<MyWalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    MyWalletPresenter instance = new MyWalletPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is set only after the constructor returns, so the constructor cannot use
    // it.
    MyWalletPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MyWalletPresenter_Factory create(
      Provider<MyWalletContract.Model> modelProvider,
      Provider<MyWalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MyWalletPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Uses neither a provider nor the members injector, so this path sets no error handler on the
   * returned presenter.
   */
  public static MyWalletPresenter newMyWalletPresenter(
      MyWalletContract.Model model, MyWalletContract.View rootView) {
    return new MyWalletPresenter(model, rootView);
  }
}
