/*
 * Dagger factory that builds CirclePresenter in two steps: it constructs the presenter from the
 * model and view providers, then sets mErrorHandler through CirclePresenter_MembersInjector. get()
 * and provideInstance do both steps on each call, while newCirclePresenter does only the first.
 */
package com.selvolix.aipeiwan.circles.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CirclePresenter_Factory implements Factory<CirclePresenter> {
  private final Provider<CircleContract.Model> modelProvider;

  private final Provider<CircleContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CirclePresenter_Factory(
      Provider<CircleContract.Model> modelProvider,
      Provider<CircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public CirclePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static CirclePresenter provideInstance(
      Provider<CircleContract.Model> modelProvider,
      Provider<CircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Order matters: the handler is written after construction, so nothing in the constructor can
    // use it.
    CirclePresenter instance = new CirclePresenter(modelProvider.get(), rootViewProvider.get());
    CirclePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static CirclePresenter_Factory create(
      Provider<CircleContract.Model> modelProvider,
      Provider<CircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CirclePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static CirclePresenter newCirclePresenter(
      CircleContract.Model model, CircleContract.View rootView) {
    // Leaves mErrorHandler null until it is injected separately, since this path skips the members
    // injector.
    return new CirclePresenter(model, rootView);
  }
}
