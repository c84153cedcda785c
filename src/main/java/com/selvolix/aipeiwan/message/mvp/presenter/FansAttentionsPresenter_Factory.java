/*
 * Creates FansAttentionsPresenter objects from the model and view providers by constructor
 * injection alone. Unlike the chat presenter factories, there is no members-injection step,
 * because this presenter has no injected field. get and provideInstance read both providers on
 * each call and return a new presenter. create just stores the providers, and
 * newFansAttentionsPresenter builds one from values it is given.
 */
package com.selvolix.aipeiwan.message.mvp.presenter;

import com.selvolix.aipeiwan.message.mvp.contract.FansAttentionsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansAttentionsPresenter_Factory implements Factory<FansAttentionsPresenter> {
  private final Provider<FansAttentionsContract.Model> modelProvider;
  private final Provider<FansAttentionsContract.View> rootViewProvider;

  public FansAttentionsPresenter_Factory(
      Provider<FansAttentionsContract.Model> modelProvider,
      Provider<FansAttentionsContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FansAttentionsPresenter get() {
    return provideInstance(modelProvider, rootViewProvider);
  }

  public static FansAttentionsPresenter provideInstance(
      Provider<FansAttentionsContract.Model> modelProvider,
      Provider<FansAttentionsContract.View> rootViewProvider) {
    // Each presenter built here starts with pageNum 1, because the paging state belongs to the
    // instance.
    return new FansAttentionsPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FansAttentionsPresenter_Factory create(
      Provider<FansAttentionsContract.Model> modelProvider,
      Provider<FansAttentionsContract.View> rootViewProvider) {
    return new FansAttentionsPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static FansAttentionsPresenter newFansAttentionsPresenter(
      FansAttentionsContract.Model model, FansAttentionsContract.View rootView) {
    return new FansAttentionsPresenter(model, rootView);
  }
}
