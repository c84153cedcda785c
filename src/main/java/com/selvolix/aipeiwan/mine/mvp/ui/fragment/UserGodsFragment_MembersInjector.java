/*
 * Injects the presenter into UserGodsFragment through the base fragment's injection helper, taking
 * a value from the provider on each injectMembers call.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.UserGodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserGodsFragment_MembersInjector implements MembersInjector<UserGodsFragment> {
  private final Provider<UserGodsPresenter> mPresenterProvider;

  public UserGodsFragment_MembersInjector(Provider<UserGodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserGodsFragment> create(
      Provider<UserGodsPresenter> mPresenterProvider) {
    return new UserGodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserGodsFragment instance) {
    // Whether get() yields a new or a shared presenter depends on the provider's scope, which this
    // class does not set.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
