/*
 * Supplies EvaluateOrderModel instances for injection. get() delegates to provideInstance, which
 * resolves a fresh IRepositoryManager from the stored provider and builds a new model on every
 * call. create wraps a provider in a factory, and newEvaluateOrderModel builds a model directly
 * from an already resolved manager.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluateOrderModel_Factory implements Factory<EvaluateOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EvaluateOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EvaluateOrderModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static EvaluateOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // No instance is kept, so any reuse must come from the surrounding scope.
    return new EvaluateOrderModel(repositoryManagerProvider.get());
  }

  public static EvaluateOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EvaluateOrderModel_Factory(repositoryManagerProvider);
  }

  public static EvaluateOrderModel newEvaluateOrderModel(IRepositoryManager repositoryManager) {
    return new EvaluateOrderModel(repositoryManager);
  }
}
