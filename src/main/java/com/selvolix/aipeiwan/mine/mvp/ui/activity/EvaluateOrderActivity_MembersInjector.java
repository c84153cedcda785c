/*
 * Supplies an EvaluateOrderActivity with its presenter. It takes the presenter from a provider and
 * hands it to the base activity's presenter injector.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.EvaluateOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateOrderActivity_MembersInjector implements MembersInjector<EvaluateOrderActivity> {
  private final Provider<EvaluateOrderPresenter> mPresenterProvider;

  public EvaluateOrderActivity_MembersInjector(
      Provider<EvaluateOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateOrderActivity> create(
      Provider<EvaluateOrderPresenter> mPresenterProvider) {
    return new EvaluateOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateOrderActivity instance) {
    // Asks the provider each time the injector runs, so whether instances are shared depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
