/*
 * Lets Dagger construct QuickOrderingModel by storing a Provider of IRepositoryManager and, on
 * each get(), pulling a manager from it for the model constructor. create builds the factory
 * around a provider, and newQuickOrderingModel bypasses the provider when a manager is already at
 * hand.
 */
package com.selvolix.aipeiwan.order.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickOrderingModel_Factory implements Factory<QuickOrderingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QuickOrderingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QuickOrderingModel get() {
    // Each call constructs a new model through provideInstance. Any single-instance behaviour has
    // to come from whatever wraps this factory.
    return provideInstance(repositoryManagerProvider);
  }

  public static QuickOrderingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QuickOrderingModel(repositoryManagerProvider.get());
  }

  public static QuickOrderingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QuickOrderingModel_Factory(repositoryManagerProvider);
  }

  public static QuickOrderingModel newQuickOrderingModel(IRepositoryManager repositoryManager) {
    return new QuickOrderingModel(repositoryManager);
  }
}
