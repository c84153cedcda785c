/*
 * Builds CommitUserInfoModel instances for Dagger, holding one Provider of IRepositoryManager for
 * the factory's life.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommitUserInfoModel_Factory implements Factory<CommitUserInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommitUserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommitUserInfoModel get() {
    // Delegates to provideInstance, so each get yields a new model.
    return provideInstance(repositoryManagerProvider);
  }

  public static CommitUserInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is asked for a repository manager on every construction, not once.
    return new CommitUserInfoModel(repositoryManagerProvider.get());
  }

  public static CommitUserInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommitUserInfoModel_Factory(repositoryManagerProvider);
  }

  // Builds straight from a given manager, bypassing the provider.
  public static CommitUserInfoModel newCommitUserInfoModel(IRepositoryManager repositoryManager) {
    return new CommitUserInfoModel(repositoryManager);
  }
}
