/*
 * Hands Dagger ready-made OrderingGamesModel objects. The factory keeps a Provider of
 * IRepositoryManager, and each get() asks that provider for a manager and passes it to the model
 * constructor. The static create wraps a provider, while newOrderingGamesModel takes a manager
 * directly.
 */
package com.selvolix.aipeiwan.order.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderingGamesModel_Factory implements Factory<OrderingGamesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderingGamesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderingGamesModel get() {
    // Goes through the static provideInstance path, so the instance route and the static route
    // build the model the same way. Nothing is cached here, so every call yields a new model.
    return provideInstance(repositoryManagerProvider);
  }

  public static OrderingGamesModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderingGamesModel(repositoryManagerProvider.get());
  }

  public static OrderingGamesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderingGamesModel_Factory(repositoryManagerProvider);
  }

  public static OrderingGamesModel newOrderingGamesModel(IRepositoryManager repositoryManager) {
    return new OrderingGamesModel(repositoryManager);
  }
}
