/*
 * Produces SystemMessageModel instances for injection, using a Provider of IRepositoryManager kept
 * in a final field.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemMessageModel_Factory implements Factory<SystemMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SystemMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Delegates to provideInstance, so each call performs a new provider lookup and constructs a
   * separate model.
   */
  @Override
  public SystemMessageModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SystemMessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SystemMessageModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps the provider in a new factory without resolving it. Resolution waits until get is
   * called.
   */
  public static SystemMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SystemMessageModel_Factory(repositoryManagerProvider);
  }

  /**
   * Constructs directly from a manager already in hand, for callers that don't use a Provider.
   */
  public static SystemMessageModel newSystemMessageModel(IRepositoryManager repositoryManager) {
    return new SystemMessageModel(repositoryManager);
  }
}
