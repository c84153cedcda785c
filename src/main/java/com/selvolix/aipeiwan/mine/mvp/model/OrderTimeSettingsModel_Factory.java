/*
 * Dagger factory for OrderTimeSettingsModel. create stores a Provider of IRepositoryManager, and
 * each get builds a new model from a manager resolved at that moment. newOrderTimeSettingsModel
 * builds one directly from a manager that is already resolved.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTimeSettingsModel_Factory implements Factory<OrderTimeSettingsModel> {
  /**
   * Queried on every get, so the manager is looked up each time a model is created rather than
   * once when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderTimeSettingsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderTimeSettingsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static OrderTimeSettingsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderTimeSettingsModel(repositoryManagerProvider.get());
  }

  public static OrderTimeSettingsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderTimeSettingsModel_Factory(repositoryManagerProvider);
  }

  public static OrderTimeSettingsModel newOrderTimeSettingsModel(
      IRepositoryManager repositoryManager) {
    return new OrderTimeSettingsModel(repositoryManager);
  }
}
