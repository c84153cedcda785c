/*
 * Builds BlackListModel instances for Dagger from a Provider of IRepositoryManager held for the
 * factory's whole life.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlackListModel_Factory implements Factory<BlackListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BlackListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BlackListModel get() {
    // Each get builds a new model, so any single-instance scoping must come from outside this
    // factory.
    return provideInstance(repositoryManagerProvider);
  }

  public static BlackListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Asks the provider for a repository manager at every construction instead of caching one.
    return new BlackListModel(repositoryManagerProvider.get());
  }

  public static BlackListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BlackListModel_Factory(repositoryManagerProvider);
  }

  // Builds directly from an existing manager, without any provider.
  public static BlackListModel newBlackListModel(IRepositoryManager repositoryManager) {
    return new BlackListModel(repositoryManager);
  }
}
