/*
 * Dagger factory for RefundOrderModel. create stores a Provider of IRepositoryManager, each get
 * resolves a manager and constructs a new RefundOrderModel with it, and newRefundOrderModel builds
 * one from a manager passed in directly.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundOrderModel_Factory implements Factory<RefundOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RefundOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RefundOrderModel get() {
    // Creates a new model on every call, so any reuse is up to whoever holds the factory.
    return provideInstance(repositoryManagerProvider);
  }

  public static RefundOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RefundOrderModel(repositoryManagerProvider.get());
  }

  public static RefundOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RefundOrderModel_Factory(repositoryManagerProvider);
  }

  public static RefundOrderModel newRefundOrderModel(IRepositoryManager repositoryManager) {
    return new RefundOrderModel(repositoryManager);
  }
}
