/*
 * Supplies MyCouponModel instances for injection. get() routes through provideInstance, which
 * pulls a manager from the stored provider and constructs a new model per call. create wraps a
 * provider in a factory, and newMyCouponModel builds a model directly from a resolved manager.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCouponModel_Factory implements Factory<MyCouponModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyCouponModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyCouponModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static MyCouponModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Each call resolves the provider again and returns a distinct model.
    return new MyCouponModel(repositoryManagerProvider.get());
  }

  public static MyCouponModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyCouponModel_Factory(repositoryManagerProvider);
  }

  public static MyCouponModel newMyCouponModel(IRepositoryManager repositoryManager) {
    return new MyCouponModel(repositoryManager);
  }
}
