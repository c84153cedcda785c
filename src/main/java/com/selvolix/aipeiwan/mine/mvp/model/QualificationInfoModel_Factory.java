/*
 * Dagger factory for QualificationInfoModel. create stores a Provider of IRepositoryManager, and
 * each get resolves a manager and constructs a new model with it. newQualificationInfoModel
 * constructs one from a manager passed in directly.
 */
package com.selvolix.aipeiwan.mine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualificationInfoModel_Factory implements Factory<QualificationInfoModel> {
  /**
   * Queried on every get, so each model receives whatever manager the provider returns at that
   * moment.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QualificationInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QualificationInfoModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static QualificationInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QualificationInfoModel(repositoryManagerProvider.get());
  }

  public static QualificationInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QualificationInfoModel_Factory(repositoryManagerProvider);
  }

  public static QualificationInfoModel newQualificationInfoModel(
      IRepositoryManager repositoryManager) {
    return new QualificationInfoModel(repositoryManager);
  }
}
