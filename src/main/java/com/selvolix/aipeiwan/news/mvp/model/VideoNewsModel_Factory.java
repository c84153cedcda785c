/*
 * Dagger factory for VideoNewsModel. Each get() reads a repository manager from the provider and
 * returns a new model, without caching. The static create and newVideoNewsModel helpers build the
 * factory from a provider, or the model directly from a manager.
 */
package com.selvolix.aipeiwan.news.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoNewsModel_Factory implements Factory<VideoNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VideoNewsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VideoNewsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static VideoNewsModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is read only here, on each request, not when the factory is built.
    return new VideoNewsModel(repositoryManagerProvider.get());
  }

  public static VideoNewsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VideoNewsModel_Factory(repositoryManagerProvider);
  }

  /**
   * Used when the manager is already available, so no provider is involved.
   */
  public static VideoNewsModel newVideoNewsModel(IRepositoryManager repositoryManager) {
    return new VideoNewsModel(repositoryManager);
  }
}
