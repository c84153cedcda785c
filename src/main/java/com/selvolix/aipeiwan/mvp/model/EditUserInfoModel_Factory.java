/*
 * Dagger Factory that builds an EditUserInfoModel from the repository manager its Provider yields.
 * get() and provideInstance create a fresh model on every call, and the static helpers build the
 * factory or a model directly.
 */
package com.selvolix.aipeiwan.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserInfoModel_Factory implements Factory<EditUserInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EditUserInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EditUserInfoModel get() {
    // Delegates to provideInstance so the instance path and the static path build the model the
    // same way.
    return provideInstance(repositoryManagerProvider);
  }

  public static EditUserInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EditUserInfoModel(repositoryManagerProvider.get());
  }

  public static EditUserInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EditUserInfoModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the Provider and constructs the model from a manager the caller already holds.
   */
  public static EditUserInfoModel newEditUserInfoModel(IRepositoryManager repositoryManager) {
    return new EditUserInfoModel(repositoryManager);
  }
}
