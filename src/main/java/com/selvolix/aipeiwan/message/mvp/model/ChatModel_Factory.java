/*
 * Builds ChatModel objects for dependency injection by taking an IRepositoryManager from a stored
 * Provider and passing it to the constructor.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatModel_Factory implements Factory<ChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChatModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Stores no instance, so every call reads the provider again and creates a new ChatModel. Any
   * sharing of one instance has to come from whatever wraps this factory.
   */
  @Override
  public ChatModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ChatModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatModel(repositoryManagerProvider.get());
  }

  public static ChatModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider for callers that already hold a repository manager.
   */
  public static ChatModel newChatModel(IRepositoryManager repositoryManager) {
    return new ChatModel(repositoryManager);
  }
}
