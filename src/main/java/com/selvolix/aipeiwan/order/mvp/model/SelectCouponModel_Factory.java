/*
 * Supplies SelectCouponModel instances to Dagger. It keeps a Provider of IRepositoryManager, and
 * get() resolves a manager from it and calls the model constructor. create produces the factory
 * from a provider, while newSelectCouponModel skips the provider and builds the model from an
 * existing manager.
 */
package com.selvolix.aipeiwan.order.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCouponModel_Factory implements Factory<SelectCouponModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SelectCouponModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SelectCouponModel get() {
    // Routes through provideInstance, so both creation paths share one construction step. A new
    // model results from every call.
    return provideInstance(repositoryManagerProvider);
  }

  public static SelectCouponModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SelectCouponModel(repositoryManagerProvider.get());
  }

  public static SelectCouponModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SelectCouponModel_Factory(repositoryManagerProvider);
  }

  public static SelectCouponModel newSelectCouponModel(IRepositoryManager repositoryManager) {
    return new SelectCouponModel(repositoryManager);
  }
}
