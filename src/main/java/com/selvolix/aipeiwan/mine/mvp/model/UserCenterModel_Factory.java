/*
 * Dagger factory for UserCenterModel that holds a provider of the repository manager and looks it
 * up only when a model is built. Each get() creates a new model, so per-activity reuse comes from
 * the component holding the factory.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterModel_Factory implements Factory<UserCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserCenterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserCenterModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserCenterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserCenterModel(repositoryManagerProvider.get());
  }

  public static UserCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserCenterModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds from an already resolved manager instead of the provider.
   */
  public static UserCenterModel newUserCenterModel(IRepositoryManager repositoryManager) {
    return new UserCenterModel(repositoryManager);
  }
}
