/*
 * Dagger members injector for QualificationInfoModfiyActivity: create wraps a presenter provider,
 * and each injectMembers call takes a QualificationPresenter from that provider and passes it,
 * with the activity, to BaseActivity_MembersInjector.injectMPresenter. It injects nothing else, so
 * the image loader is set separately in setupActivityComponent.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.QualificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualificationInfoModfiyActivity_MembersInjector
    implements MembersInjector<QualificationInfoModfiyActivity> {
  private final Provider<QualificationPresenter> mPresenterProvider;

  public QualificationInfoModfiyActivity_MembersInjector(
      Provider<QualificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QualificationInfoModfiyActivity> create(
      Provider<QualificationPresenter> mPresenterProvider) {
    return new QualificationInfoModfiyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QualificationInfoModfiyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
