/*
 * Gives the activity its presenter. It keeps a Provider, and each injectMembers call takes one
 * presenter from it and sets it on the activity through the base activity's injector.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.CommitUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link CommitUserInfoActivity}.
 */
@SuppressWarnings("ALL")
public final class CommitUserInfoActivity_MembersInjector implements MembersInjector<CommitUserInfoActivity> {
  private final Provider<CommitUserInfoPresenter> mPresenterProvider;

  public CommitUserInfoActivity_MembersInjector(Provider<CommitUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommitUserInfoActivity> create(
      Provider<CommitUserInfoPresenter> mPresenterProvider) {
    return new CommitUserInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommitUserInfoActivity instance) {
    // Whether get() returns a new or shared presenter depends on how the provider was built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
