/*
 * Supplies OrderCenterModel to dependency injection. Its constructor argument comes from a stored
 * Provider of IRepositoryManager.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCenterModel_Factory implements Factory<OrderCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderCenterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every call asks the provider again and returns a newly constructed OrderCenterModel. Nothing
   * is remembered between calls.
   */
  @Override
  public OrderCenterModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static OrderCenterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderCenterModel(repositoryManagerProvider.get());
  }

  /**
   * Only stores the provider. The manager is not fetched until get or provideInstance runs.
   */
  public static OrderCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderCenterModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds from an already resolved manager and skips the Provider indirection.
   */
  public static OrderCenterModel newOrderCenterModel(IRepositoryManager repositoryManager) {
    return new OrderCenterModel(repositoryManager);
  }
}
