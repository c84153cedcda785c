/*
 * Dagger members injector for QualificationInfoActivity. It holds a Provider of
 * QualificationPresenter, and each injectMembers call takes a presenter from it and passes it to
 * the base activity's injector to set mPresenter. create simply wraps the provider in a new
 * injector.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.QualificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualificationInfoActivity_MembersInjector implements MembersInjector<QualificationInfoActivity> {
  private final Provider<QualificationPresenter> mPresenterProvider;

  public QualificationInfoActivity_MembersInjector(
      Provider<QualificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QualificationInfoActivity> create(
      Provider<QualificationPresenter> mPresenterProvider) {
    return new QualificationInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QualificationInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
