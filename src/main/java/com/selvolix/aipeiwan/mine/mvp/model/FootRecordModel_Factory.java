/*
 * Supplies FootRecordModel instances for injection. get() delegates to provideInstance, which
 * reads a manager from the stored provider and builds a new model per call. create wraps a
 * provider in a factory, and newFootRecordModel constructs a model straight from a resolved
 * manager.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootRecordModel_Factory implements Factory<FootRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FootRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FootRecordModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FootRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A new model on each call; any caching must come from the surrounding scope.
    return new FootRecordModel(repositoryManagerProvider.get());
  }

  public static FootRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FootRecordModel_Factory(repositoryManagerProvider);
  }

  public static FootRecordModel newFootRecordModel(IRepositoryManager repositoryManager) {
    return new FootRecordModel(repositoryManager);
  }
}
