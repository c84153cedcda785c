/*
 * Dagger factory for NewsModel. get() takes a repository manager from the provider and builds a
 * new model each time, with no caching. The static helpers build the factory, or the model itself,
 * from a provider or from a manager already in hand.
 */
package com.selvolix.aipeiwan.news.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsModel_Factory implements Factory<NewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static NewsModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The manager is read from the provider only at this point, not when the factory is built.
    return new NewsModel(repositoryManagerProvider.get());
  }

  public static NewsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewsModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider when the manager is already available.
   */
  public static NewsModel newNewsModel(IRepositoryManager repositoryManager) {
    return new NewsModel(repositoryManager);
  }
}
