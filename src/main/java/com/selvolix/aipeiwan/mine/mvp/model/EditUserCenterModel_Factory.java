/*
 * Supplies EditUserCenterModel instances through a Provider of IRepositoryManager. Each get() call
 * goes through provideInstance, which asks the provider for a manager and wraps it in a new model.
 * create builds the factory around a provider, while newEditUserCenterModel skips the provider
 * when the caller already holds a manager.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserCenterModel_Factory implements Factory<EditUserCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EditUserCenterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EditUserCenterModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static EditUserCenterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // No caching happens here, so two calls give two distinct models.
    return new EditUserCenterModel(repositoryManagerProvider.get());
  }

  public static EditUserCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EditUserCenterModel_Factory(repositoryManagerProvider);
  }

  public static EditUserCenterModel newEditUserCenterModel(IRepositoryManager repositoryManager) {
    return new EditUserCenterModel(repositoryManager);
  }
}
