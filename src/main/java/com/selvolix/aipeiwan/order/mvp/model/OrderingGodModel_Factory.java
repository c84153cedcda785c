/*
 * Builds OrderingGodModel instances for Dagger from a stored Provider of IRepositoryManager. get()
 * draws a fresh manager from the provider and constructs the model with it. The static create and
 * newOrderingGodModel cover the provider-based and direct-manager routes respectively.
 */
package com.selvolix.aipeiwan.order.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderingGodModel_Factory implements Factory<OrderingGodModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderingGodModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderingGodModel get() {
    // Nothing is cached, so every get() call builds another model. Whether callers share one
    // instance is decided outside this factory.
    return provideInstance(repositoryManagerProvider);
  }

  public static OrderingGodModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderingGodModel(repositoryManagerProvider.get());
  }

  public static OrderingGodModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderingGodModel_Factory(repositoryManagerProvider);
  }

  public static OrderingGodModel newOrderingGodModel(IRepositoryManager repositoryManager) {
    return new OrderingGodModel(repositoryManager);
  }
}
