/*
 * Supplies OrderingGamesActivity with its presenter after the activity object exists. Each
 * injectMembers call fetches one presenter from the provider. It assigns that presenter through
 * the base activity's injector, which sets the mPresenter field that initData later uses.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.order.mvp.presenter.OrderingGamesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderingGamesActivity_MembersInjector implements MembersInjector<OrderingGamesActivity> {
  private final Provider<OrderingGamesPresenter> mPresenterProvider;

  public OrderingGamesActivity_MembersInjector(Provider<OrderingGamesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderingGamesActivity> create(
      Provider<OrderingGamesPresenter> mPresenterProvider) {
    return new OrderingGamesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderingGamesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
