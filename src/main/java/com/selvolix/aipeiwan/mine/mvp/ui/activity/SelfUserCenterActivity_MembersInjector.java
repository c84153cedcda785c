/*
 * Dagger members injector for the activity. It keeps a presenter provider, and each injectMembers
 * call takes one presenter from it and hands it to the base activity's injector, which sets
 * mPresenter. create is a static factory that takes the same provider.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfUserCenterActivity_MembersInjector implements MembersInjector<SelfUserCenterActivity> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public SelfUserCenterActivity_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelfUserCenterActivity> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new SelfUserCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelfUserCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
