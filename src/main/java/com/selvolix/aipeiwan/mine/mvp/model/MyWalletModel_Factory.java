package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory with no caching; every get() returns a new MyWalletModel.
 */
public final class MyWalletModel_Factory implements Factory<MyWalletModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyWalletModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyWalletModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Obtains the manager from the provider on each call.
   */
  public static MyWalletModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyWalletModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps the provider without calling it; no manager is resolved until get().
   */
  public static MyWalletModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyWalletModel_Factory(repositoryManagerProvider);
  }

  public static MyWalletModel newMyWalletModel(IRepositoryManager repositoryManager) {
    return new MyWalletModel(repositoryManager);
  }
}
