/*
 * Creates SectiontGamePresenter objects. It passes the SelectGameContract model and view from
 * their providers into the constructor, then sets mErrorHandler through
 * SectiontGamePresenter_MembersInjector. get() hands off to the static provideInstance(), and each
 * call builds a new presenter. create() only wraps the providers. newSectiontGamePresenter() runs
 * just the constructor.
 */
package com.selvolix.aipeiwan.mine.mvp.presenter;

import com.selvolix.aipeiwan.mine.mvp.contract.SelectGameContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SectiontGamePresenter_Factory implements Factory<SectiontGamePresenter> {
  private final Provider<SelectGameContract.Model> modelProvider;

  private final Provider<SelectGameContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SectiontGamePresenter_Factory(
      Provider<SelectGameContract.Model> modelProvider,
      Provider<SelectGameContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SectiontGamePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SectiontGamePresenter provideInstance(
      Provider<SelectGameContract.Model> modelProvider,
      Provider<SelectGameContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs before field injection, so mErrorHandler is null until the next line.
    // Any request made before that would build its subscriber with a null handler.
    SectiontGamePresenter instance =
        new SectiontGamePresenter(modelProvider.get(), rootViewProvider.get());
    SectiontGamePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SectiontGamePresenter_Factory create(
      Provider<SelectGameContract.Model> modelProvider,
      Provider<SelectGameContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SectiontGamePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Gives a presenter without its error handler. The handler has to be injected before selectGames
   * or isContinueApplyGod is called.
   */
  public static SectiontGamePresenter newSectiontGamePresenter(
      SelectGameContract.Model model, SelectGameContract.View rootView) {
    return new SectiontGamePresenter(model, rootView);
  }
}
