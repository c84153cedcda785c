/*
 * Builds SettingModel instances for the Dagger component. create wraps a provider of the
 * repository manager, and each get resolves that provider again and constructs a new model. Any
 * single-instance scoping therefore has to come from a wrapper around this factory.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingModel_Factory implements Factory<SettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SettingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SettingModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SettingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SettingModel(repositoryManagerProvider.get());
  }

  public static SettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SettingModel_Factory(repositoryManagerProvider);
  }

  // Skips the provider and builds the model from a manager the caller already holds.
  public static SettingModel newSettingModel(IRepositoryManager repositoryManager) {
    return new SettingModel(repositoryManager);
  }
}
