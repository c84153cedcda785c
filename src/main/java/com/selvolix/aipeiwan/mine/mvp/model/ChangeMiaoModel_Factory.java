/*
 * Builds ChangeMiaoModel instances for Dagger from a Provider of IRepositoryManager fixed at
 * construction.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeMiaoModel_Factory implements Factory<ChangeMiaoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangeMiaoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChangeMiaoModel get() {
    // Every get returns a new model instead of a cached one.
    return provideInstance(repositoryManagerProvider);
  }

  public static ChangeMiaoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A fresh repository manager is pulled from the provider on every call.
    return new ChangeMiaoModel(repositoryManagerProvider.get());
  }

  public static ChangeMiaoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeMiaoModel_Factory(repositoryManagerProvider);
  }

  // Skips the provider and wraps an existing manager directly.
  public static ChangeMiaoModel newChangeMiaoModel(IRepositoryManager repositoryManager) {
    return new ChangeMiaoModel(repositoryManager);
  }
}
