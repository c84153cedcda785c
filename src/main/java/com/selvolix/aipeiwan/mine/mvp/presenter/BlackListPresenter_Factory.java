/*
 * Builds BlackListPresenter instances from three providers. The model and view go to the
 * constructor, and the error handler is then written into the presenter's field through
 * BlackListPresenter_MembersInjector. get and provideInstance create a new presenter on every
 * call, create wraps the providers in a factory, and newBlackListPresenter constructs without any
 * field injection.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.BlackListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlackListPresenter_Factory implements Factory<BlackListPresenter> {
  private final Provider<BlackListContract.Model> modelProvider;

  private final Provider<BlackListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BlackListPresenter_Factory(
      Provider<BlackListContract.Model> modelProvider,
      Provider<BlackListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public BlackListPresenter get() {
    // Each call yields a fresh presenter; nothing is cached here.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static BlackListPresenter provideInstance(
      Provider<BlackListContract.Model> modelProvider,
      Provider<BlackListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction happens first, so mErrorHandler is still null inside the presenter's
    // constructor and is set only on the next line.
    BlackListPresenter instance =
        new BlackListPresenter(modelProvider.get(), rootViewProvider.get());
    BlackListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static BlackListPresenter_Factory create(
      Provider<BlackListContract.Model> modelProvider,
      Provider<BlackListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BlackListPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler unset, unlike provideInstance.
   */
  public static BlackListPresenter newBlackListPresenter(
      BlackListContract.Model model, BlackListContract.View rootView) {
    return new BlackListPresenter(model, rootView);
  }
}
