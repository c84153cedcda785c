/*
 * Dagger factory for RechargeListModel. create stores a Provider of IRepositoryManager, each get
 * resolves a manager and constructs a new RechargeListModel with it, and newRechargeListModel does
 * the same from a manager passed in directly.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeListModel_Factory implements Factory<RechargeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RechargeListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RechargeListModel get() {
    // Creates a new model on each call, since this factory caches nothing.
    return provideInstance(repositoryManagerProvider);
  }

  public static RechargeListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RechargeListModel(repositoryManagerProvider.get());
  }

  public static RechargeListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RechargeListModel_Factory(repositoryManagerProvider);
  }

  public static RechargeListModel newRechargeListModel(IRepositoryManager repositoryManager) {
    return new RechargeListModel(repositoryManager);
  }
}
