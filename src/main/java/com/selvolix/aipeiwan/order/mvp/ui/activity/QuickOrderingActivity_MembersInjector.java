/*
 * Supplies a QuickOrderingActivity with its presenter. The injector holds a presenter Provider,
 * and each injectMembers call takes one presenter from it and passes it to the base-activity
 * injector, which assigns the activity's mPresenter.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.order.mvp.presenter.QuickOrderingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickOrderingActivity_MembersInjector implements MembersInjector<QuickOrderingActivity> {
  private final Provider<QuickOrderingPresenter> mPresenterProvider;

  public QuickOrderingActivity_MembersInjector(Provider<QuickOrderingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickOrderingActivity> create(
      Provider<QuickOrderingPresenter> mPresenterProvider) {
    return new QuickOrderingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickOrderingActivity instance) {
    // Provider.get() runs once per injection, so whether two activities share a presenter depends
    // on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
