/*
 * Supplies GodSettingsModel instances for injection. get() goes through provideInstance, which
 * resolves a manager from the stored provider and builds a new model each time. create wraps a
 * provider in a factory, and newGodSettingsModel builds from a manager the caller already holds.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GodSettingsModel_Factory implements Factory<GodSettingsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GodSettingsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GodSettingsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static GodSettingsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A fresh model per call; nothing is cached here.
    return new GodSettingsModel(repositoryManagerProvider.get());
  }

  public static GodSettingsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GodSettingsModel_Factory(repositoryManagerProvider);
  }

  public static GodSettingsModel newGodSettingsModel(IRepositoryManager repositoryManager) {
    return new GodSettingsModel(repositoryManager);
  }
}
