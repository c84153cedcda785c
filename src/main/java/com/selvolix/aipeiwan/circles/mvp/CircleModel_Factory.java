/*
 * Dagger factory for CircleModel: get() and provideInstance pull an IRepositoryManager from the
 * stored provider and build a new CircleModel from it, while newCircleModel takes a manager
 * directly.
 */
package com.selvolix.aipeiwan.circles.mvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleModel_Factory implements Factory<CircleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CircleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CircleModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static CircleModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // Reads the provider anew on each call and builds a new model, so this method itself keeps no
    // instance.
    return new CircleModel(repositoryManagerProvider.get());
  }

  public static CircleModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CircleModel_Factory(repositoryManagerProvider);
  }

  public static CircleModel newCircleModel(IRepositoryManager repositoryManager) {
    return new CircleModel(repositoryManager);
  }
}
