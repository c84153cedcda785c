/*
 * Dagger factory for SignModel that resolves the repository manager from its provider each time a
 * model is built. Every get() returns a new instance, so reuse within a scope depends on the
 * component.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignModel_Factory implements Factory<SignModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SignModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SignModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SignModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SignModel(repositoryManagerProvider.get());
  }

  public static SignModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SignModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider and takes a ready manager.
   */
  public static SignModel newSignModel(IRepositoryManager repositoryManager) {
    return new SignModel(repositoryManager);
  }
}
