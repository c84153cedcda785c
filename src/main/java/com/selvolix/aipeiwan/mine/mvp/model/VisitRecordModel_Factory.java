/*
 * Dagger factory for VisitRecordModel that keeps a provider of the repository manager and resolves
 * it only when building. Each get() yields a new model, so scoping is applied by the wrapping
 * component, not here.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitRecordModel_Factory implements Factory<VisitRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VisitRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VisitRecordModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static VisitRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VisitRecordModel(repositoryManagerProvider.get());
  }

  public static VisitRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VisitRecordModel_Factory(repositoryManagerProvider);
  }

  /**
   * Takes an already resolved manager and skips the provider.
   */
  public static VisitRecordModel newVisitRecordModel(IRepositoryManager repositoryManager) {
    return new VisitRecordModel(repositoryManager);
  }
}
