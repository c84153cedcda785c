/*
 * Supplies the presenter to a SettingPasswordActivity. Each injectMembers call takes an instance
 * from the provider, new or shared depending on its scope, and stores it in mPresenter through the
 * base activity's injector. The static create method only wraps the constructor, and the provider
 * is kept so every injection asks it again.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.SettingPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPasswordActivity_MembersInjector implements MembersInjector<SettingPasswordActivity> {
  private final Provider<SettingPasswordPresenter> mPresenterProvider;

  public SettingPasswordActivity_MembersInjector(
      Provider<SettingPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingPasswordActivity> create(
      Provider<SettingPasswordPresenter> mPresenterProvider) {
    return new SettingPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
