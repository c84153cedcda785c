/*
 * Dagger factory for PublicDynamicModel. create keeps a Provider of IRepositoryManager, get
 * resolves a manager on each call and wraps it in a new model, and newPublicDynamicModel builds a
 * model from a manager supplied directly.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicDynamicModel_Factory implements Factory<PublicDynamicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PublicDynamicModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PublicDynamicModel get() {
    // Returns a fresh instance on every call because nothing is cached here.
    return provideInstance(repositoryManagerProvider);
  }

  public static PublicDynamicModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PublicDynamicModel(repositoryManagerProvider.get());
  }

  public static PublicDynamicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PublicDynamicModel_Factory(repositoryManagerProvider);
  }

  public static PublicDynamicModel newPublicDynamicModel(IRepositoryManager repositoryManager) {
    return new PublicDynamicModel(repositoryManager);
  }
}
