/*
 * Dagger factory for SelectGameModel, holding a provider of the repository manager. The manager is
 * looked up only when a model is built, not when the factory is made.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGameModel_Factory implements Factory<SelectGameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SelectGameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SelectGameModel get() {
    // Builds a fresh model on every call, so any per-activity reuse must come from the component
    // that holds this factory.
    return provideInstance(repositoryManagerProvider);
  }

  public static SelectGameModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SelectGameModel(repositoryManagerProvider.get());
  }

  public static SelectGameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SelectGameModel_Factory(repositoryManagerProvider);
  }

  /**
   * Takes an already resolved manager, skipping the provider.
   */
  public static SelectGameModel newSelectGameModel(IRepositoryManager repositoryManager) {
    return new SelectGameModel(repositoryManager);
  }
}
