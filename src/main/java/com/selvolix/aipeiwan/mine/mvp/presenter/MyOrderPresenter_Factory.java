/*
 * Creates MyOrderPresenter objects for Dagger from providers of the model, the view and the
 * RxErrorHandler. get() hands off to provideInstance(), which calls the two-argument constructor
 * and then sets mErrorHandler through MyOrderPresenter_MembersInjector, so each get() gives a
 * separate presenter. create() merely stores the providers, and newMyOrderPresenter() only runs
 * the constructor, leaving the handler unset.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.MyOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private final Provider<MyOrderContract.Model> modelProvider;

  private final Provider<MyOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MyOrderPresenter_Factory(
      Provider<MyOrderContract.Model> modelProvider,
      Provider<MyOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MyOrderPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static MyOrderPresenter provideInstance(
      Provider<MyOrderContract.Model> modelProvider,
      Provider<MyOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    MyOrderPresenter instance = new MyOrderPresenter(modelProvider.get(), rootViewProvider.get());
    // Comes after construction, so the presenter has no handler while its constructor runs.
    MyOrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MyOrderPresenter_Factory create(
      Provider<MyOrderContract.Model> modelProvider,
      Provider<MyOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MyOrderPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static MyOrderPresenter newMyOrderPresenter(
      MyOrderContract.Model model, MyOrderContract.View rootView) {
    return new MyOrderPresenter(model, rootView);
  }
}
