/*
 * Gives MyShouRuActivity a MyWalletPresenter, the same presenter type the other income screen
 * uses. Each injectMembers call takes one instance from the stored Provider and passes it to the
 * base-activity injector, which assigns the presenter field.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShouRuActivity_MembersInjector implements MembersInjector<MyShouRuActivity> {
  private final Provider<MyWalletPresenter> mPresenterProvider;

  public MyShouRuActivity_MembersInjector(Provider<MyWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyShouRuActivity> create(Provider<MyWalletPresenter> mPresenterProvider) {
    return new MyShouRuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyShouRuActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
