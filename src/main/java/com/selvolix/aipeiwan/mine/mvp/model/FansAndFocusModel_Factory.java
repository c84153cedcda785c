/*
 * Supplies FansAndFocusModel instances for injection. get() calls provideInstance, which pulls a
 * manager from the stored provider and constructs a new model each time. create wraps a provider
 * in a factory, and newFansAndFocusModel builds a model from a manager the caller already has.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansAndFocusModel_Factory implements Factory<FansAndFocusModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FansAndFocusModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FansAndFocusModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FansAndFocusModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Each call resolves the provider again, so nothing is shared between returned models.
    return new FansAndFocusModel(repositoryManagerProvider.get());
  }

  public static FansAndFocusModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FansAndFocusModel_Factory(repositoryManagerProvider);
  }

  public static FansAndFocusModel newFansAndFocusModel(IRepositoryManager repositoryManager) {
    return new FansAndFocusModel(repositoryManager);
  }
}
