/*
 * Constructs FansAttentionsModel objects for injection, supplying the IRepositoryManager through a
 * Provider stored when the factory is created.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansAttentionsModel_Factory implements Factory<FansAttentionsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FansAttentionsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Calls provideInstance each time, so repeated calls give distinct model objects, each built
   * from a fresh provider lookup.
   */
  @Override
  public FansAttentionsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FansAttentionsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FansAttentionsModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that keeps the provider for later. Creating the factory does not touch the
   * provider.
   */
  public static FansAttentionsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FansAttentionsModel_Factory(repositoryManagerProvider);
  }

  /**
   * Direct construction for callers that already have a repository manager, with no Provider
   * involved.
   */
  public static FansAttentionsModel newFansAttentionsModel(IRepositoryManager repositoryManager) {
    return new FansAttentionsModel(repositoryManager);
  }
}
