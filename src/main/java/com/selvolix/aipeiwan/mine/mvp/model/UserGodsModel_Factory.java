/*
 * Dagger factory for UserGodsModel. get() resolves the repository manager from the provider at
 * build time and returns a new model on every call, leaving fragment-scope reuse to the component.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGodsModel_Factory implements Factory<UserGodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserGodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserGodsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserGodsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserGodsModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps a provider for later builds.
   */
  public static UserGodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserGodsModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds directly from a ready manager.
   */
  public static UserGodsModel newUserGodsModel(IRepositoryManager repositoryManager) {
    return new UserGodsModel(repositoryManager);
  }
}
