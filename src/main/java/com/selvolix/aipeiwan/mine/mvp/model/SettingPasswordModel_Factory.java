/*
 * Dagger factory for SettingPasswordModel. get() and provideInstance() resolve the repository
 * manager from the provider at build time and create a new model each time. Scoping is left to the
 * component that wraps this factory.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPasswordModel_Factory implements Factory<SettingPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SettingPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SettingPasswordModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SettingPasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SettingPasswordModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps a provider for later builds.
   */
  public static SettingPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SettingPasswordModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds directly from a manager the caller has already resolved.
   */
  public static SettingPasswordModel newSettingPasswordModel(IRepositoryManager repositoryManager) {
    return new SettingPasswordModel(repositoryManager);
  }
}
