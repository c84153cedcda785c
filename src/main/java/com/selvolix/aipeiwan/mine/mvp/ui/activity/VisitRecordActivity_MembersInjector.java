/*
 * Injects the presenter into the visit-record screen. The component creates this injector with a
 * presenter provider, and each injectMembers call takes one presenter from it and hands it to the
 * base activity's injector, which stores it as mPresenter.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.VisitRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitRecordActivity_MembersInjector implements MembersInjector<VisitRecordActivity> {
  private final Provider<VisitRecordPresenter> mPresenterProvider;

  public VisitRecordActivity_MembersInjector(Provider<VisitRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VisitRecordActivity> create(Provider<VisitRecordPresenter> mPresenterProvider) {
    return new VisitRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VisitRecordActivity instance) {
    // This runs inside the inject call in setupActivityComponent, so mPresenter is set before any
    // pull uses it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
