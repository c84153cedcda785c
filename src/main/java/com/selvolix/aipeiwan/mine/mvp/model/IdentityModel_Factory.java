/*
 * Supplies IdentityModel instances for injection. get() delegates to provideInstance, which pulls
 * a manager from the stored provider and constructs a new model on every call. create wraps a
 * provider in a factory, and newIdentityModel builds one from a resolved manager.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentityModel_Factory implements Factory<IdentityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public IdentityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public IdentityModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static IdentityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Returns a new instance each time rather than a shared one.
    return new IdentityModel(repositoryManagerProvider.get());
  }

  public static IdentityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new IdentityModel_Factory(repositoryManagerProvider);
  }

  public static IdentityModel newIdentityModel(IRepositoryManager repositoryManager) {
    return new IdentityModel(repositoryManager);
  }
}
