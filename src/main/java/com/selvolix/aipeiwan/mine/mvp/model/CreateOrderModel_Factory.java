/*
 * Builds CreateOrderModel instances for Dagger from a Provider of IRepositoryManager fixed at
 * construction.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateOrderModel_Factory implements Factory<CreateOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CreateOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CreateOrderModel get() {
    // Delegates to provideInstance, so each get returns a new model.
    return provideInstance(repositoryManagerProvider);
  }

  public static CreateOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is asked for a repository manager on every construction.
    return new CreateOrderModel(repositoryManagerProvider.get());
  }

  public static CreateOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CreateOrderModel_Factory(repositoryManagerProvider);
  }

  // Wraps an existing manager directly, with no provider involved.
  public static CreateOrderModel newCreateOrderModel(IRepositoryManager repositoryManager) {
    return new CreateOrderModel(repositoryManager);
  }
}
