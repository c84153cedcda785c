/*
 * Supplies a FootRecordActivity with its presenter. It gets a presenter from the provider and sets
 * it through the base activity's injector.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.FootRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootRecordActivity_MembersInjector implements MembersInjector<FootRecordActivity> {
  private final Provider<FootRecordPresenter> mPresenterProvider;

  public FootRecordActivity_MembersInjector(Provider<FootRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FootRecordActivity> create(
      Provider<FootRecordPresenter> mPresenterProvider) {
    return new FootRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FootRecordActivity instance) {
    // Calls get on every injection, so the provider's scope decides whether activities share a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
