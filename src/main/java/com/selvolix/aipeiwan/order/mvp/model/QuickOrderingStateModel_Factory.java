package com.selvolix.aipeiwan.order.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that Dagger uses to obtain QuickOrderingStateModel. It keeps the injected Provider of
 * IRepositoryManager and calls it once per get() to build a new model. The static create wraps a
 * provider in a factory, and newQuickOrderingStateModel constructs the model from a manager that
 * is passed directly.
 */
public final class QuickOrderingStateModel_Factory implements Factory<QuickOrderingStateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QuickOrderingStateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QuickOrderingStateModel get() {
    // There is no caching here, so repeated get() calls return distinct models, each built with
    // whatever manager the provider hands back at that moment.
    return provideInstance(repositoryManagerProvider);
  }

  public static QuickOrderingStateModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QuickOrderingStateModel(repositoryManagerProvider.get());
  }

  public static QuickOrderingStateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QuickOrderingStateModel_Factory(repositoryManagerProvider);
  }

  public static QuickOrderingStateModel newQuickOrderingStateModel(
      IRepositoryManager repositoryManager) {
    return new QuickOrderingStateModel(repositoryManager);
  }
}
