/*
 * Provides ChatUserInfosModel instances to dependency injection by passing the IRepositoryManager
 * from a stored Provider to the constructor.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatUserInfosModel_Factory implements Factory<ChatUserInfosModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChatUserInfosModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Holds no instance, so every call makes a fresh ChatUserInfosModel. The fragment scope on the
   * class is not applied by this method itself.
   */
  @Override
  public ChatUserInfosModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ChatUserInfosModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatUserInfosModel(repositoryManagerProvider.get());
  }

  /**
   * Returns a new factory around the given provider. Nothing is resolved until get is called.
   */
  public static ChatUserInfosModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatUserInfosModel_Factory(repositoryManagerProvider);
  }

  /**
   * Bypasses the provider and builds straight from the manager the caller passes in.
   */
  public static ChatUserInfosModel newChatUserInfosModel(IRepositoryManager repositoryManager) {
    return new ChatUserInfosModel(repositoryManager);
  }
}
