/*
 * Puts the presenter into OrderCenterActivity for Dagger: create stores a presenter Provider, and
 * each injectMembers call takes a presenter from it and passes it to the base activity injector,
 * which sets mPresenter.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.message.mvp.presenter.OrderCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCenterActivity_MembersInjector implements MembersInjector<OrderCenterActivity> {
  private final Provider<OrderCenterPresenter> mPresenterProvider;

  public OrderCenterActivity_MembersInjector(Provider<OrderCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCenterActivity> create(
      Provider<OrderCenterPresenter> mPresenterProvider) {
    return new OrderCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCenterActivity instance) {
    // get() runs on every injection, so whether presenters are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
