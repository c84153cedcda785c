/*
 * Supplies a QuickOrderingStateActivity with its presenter. Each injectMembers call takes a
 * presenter from the stored Provider and passes it to the base-activity injector, which sets the
 * activity's mPresenter; create only wraps the constructor.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.order.mvp.presenter.QuickOrderingStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickOrderingStateActivity_MembersInjector implements MembersInjector<QuickOrderingStateActivity> {
  private final Provider<QuickOrderingStatePresenter> mPresenterProvider;

  public QuickOrderingStateActivity_MembersInjector(
      Provider<QuickOrderingStatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickOrderingStateActivity> create(
      Provider<QuickOrderingStatePresenter> mPresenterProvider) {
    return new QuickOrderingStateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickOrderingStateActivity instance) {
    // get() runs on every injection, so instance sharing follows the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
