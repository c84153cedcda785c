/*
 * Dagger factory for RechargeModel. create keeps a Provider of IRepositoryManager, get resolves a
 * manager per call and wraps it in a new RechargeModel, and newRechargeModel builds one from a
 * supplied manager.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeModel_Factory implements Factory<RechargeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RechargeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RechargeModel get() {
    // Returns a fresh instance each time, since nothing is cached here.
    return provideInstance(repositoryManagerProvider);
  }

  public static RechargeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RechargeModel(repositoryManagerProvider.get());
  }

  public static RechargeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RechargeModel_Factory(repositoryManagerProvider);
  }

  public static RechargeModel newRechargeModel(IRepositoryManager repositoryManager) {
    return new RechargeModel(repositoryManager);
  }
}
