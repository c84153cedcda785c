/*
 * Builds IdentityPresenter instances for Dagger from three providers: the model, the view and the
 * RxErrorHandler. get() delegates to provideInstance(), which constructs the presenter with the
 * model and view and then sets the handler field, so each get() yields a new presenter and a fresh
 * lookup from every provider. create() only wraps the providers, while newIdentityPresenter()
 * calls the constructor alone and leaves mErrorHandler unset.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.IdentityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentityPresenter_Factory implements Factory<IdentityPresenter> {
  private final Provider<IdentityContract.Model> modelProvider;

  private final Provider<IdentityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public IdentityPresenter_Factory(
      Provider<IdentityContract.Model> modelProvider,
      Provider<IdentityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public IdentityPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static IdentityPresenter provideInstance(
      Provider<IdentityContract.Model> modelProvider,
      Provider<IdentityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    IdentityPresenter instance =
        new IdentityPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection has to follow construction because it writes into the built instance; inside
    // the IdentityPresenter constructor the handler is therefore still null.
    IdentityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static IdentityPresenter_Factory create(
      Provider<IdentityContract.Model> modelProvider,
      Provider<IdentityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new IdentityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static IdentityPresenter newIdentityPresenter(
      IdentityContract.Model model, IdentityContract.View rootView) {
    return new IdentityPresenter(model, rootView);
  }
}
