/*
 * Creates ChatSettingModel instances for injection, using a stored Provider of IRepositoryManager
 * as the constructor's only dependency.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSettingModel_Factory implements Factory<ChatSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChatSettingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Builds a new ChatSettingModel on every call and never caches one, because provideInstance asks
   * the provider each time.
   */
  @Override
  public ChatSettingModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ChatSettingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatSettingModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps a provider in a new factory. Calling create twice gives two independent factories over
   * the same provider.
   */
  public static ChatSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatSettingModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds directly from a manager the caller already holds, without a provider.
   */
  public static ChatSettingModel newChatSettingModel(IRepositoryManager repositoryManager) {
    return new ChatSettingModel(repositoryManager);
  }
}
