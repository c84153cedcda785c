/*
 * Puts a SectiontGamePresenter into an activity's presenter field. The provider is stored at
 * construction and asked for a presenter on each injectMembers call, and
 * BaseActivity_MembersInjector performs the assignment. create is a static factory that does the
 * same as the constructor.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.SectiontGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGameActivity_MembersInjector implements MembersInjector<SelectGameActivity> {
  private final Provider<SectiontGamePresenter> mPresenterProvider;

  public SelectGameActivity_MembersInjector(Provider<SectiontGamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectGameActivity> create(
      Provider<SectiontGamePresenter> mPresenterProvider) {
    return new SelectGameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectGameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
