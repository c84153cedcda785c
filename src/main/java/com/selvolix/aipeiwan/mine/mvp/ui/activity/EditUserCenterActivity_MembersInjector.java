/*
 * Supplies the edit-profile activity with its presenter. Each injectMembers call takes a presenter
 * from the provider and hands it to the base activity's presenter setter.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.EditUserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserCenterActivity_MembersInjector implements MembersInjector<EditUserCenterActivity> {
  private final Provider<EditUserCenterPresenter> mPresenterProvider;

  public EditUserCenterActivity_MembersInjector(Provider<EditUserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditUserCenterActivity> create(
      Provider<EditUserCenterPresenter> mPresenterProvider) {
    return new EditUserCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditUserCenterActivity instance) {
    // Whether each call gets a new presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
