/*
 * Puts a RechargeListPresenter into an activity's presenter field. The provider is stored at
 * construction and asked for a presenter on each injectMembers call, and
 * BaseActivity_MembersInjector performs the assignment. create is a static factory that does the
 * same as the constructor.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.RechargeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeListActivity_MembersInjector implements MembersInjector<RechargeListActivity> {
  private final Provider<RechargeListPresenter> mPresenterProvider;

  public RechargeListActivity_MembersInjector(Provider<RechargeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechargeListActivity> create(
      Provider<RechargeListPresenter> mPresenterProvider) {
    return new RechargeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RechargeListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
