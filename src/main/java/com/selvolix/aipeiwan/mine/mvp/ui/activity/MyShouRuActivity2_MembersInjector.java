/*
 * Gives MyShouRuActivity2 its presenter. The stored Provider of MyWalletPresenter is asked for an
 * instance on each injectMembers call, and that instance goes to the shared base-activity
 * injector, which sets the activity's presenter field.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShouRuActivity2_MembersInjector implements MembersInjector<MyShouRuActivity2> {
  private final Provider<MyWalletPresenter> mPresenterProvider;

  public MyShouRuActivity2_MembersInjector(Provider<MyWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyShouRuActivity2> create(Provider<MyWalletPresenter> mPresenterProvider) {
    return new MyShouRuActivity2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyShouRuActivity2 instance) {
    // Provider.get is called again for each activity that is injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
