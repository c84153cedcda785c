/*
 * Dagger factory for MyOrderModel. create wraps a Provider of IRepositoryManager, and each get
 * resolves a manager from that provider and passes it to a new MyOrderModel. newMyOrderModel skips
 * the provider and builds a model from a manager the caller already holds.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderModel_Factory implements Factory<MyOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyOrderModel get() {
    // Builds a new model on every call. This factory keeps no instance, so any reuse is up to
    // whoever holds the factory.
    return provideInstance(repositoryManagerProvider);
  }

  public static MyOrderModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyOrderModel(repositoryManagerProvider.get());
  }

  public static MyOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyOrderModel_Factory(repositoryManagerProvider);
  }

  public static MyOrderModel newMyOrderModel(IRepositoryManager repositoryManager) {
    return new MyOrderModel(repositoryManager);
  }
}
