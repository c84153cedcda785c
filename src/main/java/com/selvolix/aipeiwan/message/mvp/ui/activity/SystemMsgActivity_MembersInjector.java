/*
 * Supplies SystemMsgActivity's presenter. On each call, injectMembers takes a value from the
 * provider and stores it through the base activity's injectMPresenter, which fills the mPresenter
 * field the activity uses. create is a static factory that returns the same result as the
 * constructor.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.message.mvp.presenter.SystemMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMsgActivity_MembersInjector implements MembersInjector<SystemMsgActivity> {
  private final Provider<SystemMessagePresenter> mPresenterProvider;

  public SystemMsgActivity_MembersInjector(
      Provider<SystemMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemMsgActivity> create(
      Provider<SystemMessagePresenter> mPresenterProvider) {
    return new SystemMsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemMsgActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
