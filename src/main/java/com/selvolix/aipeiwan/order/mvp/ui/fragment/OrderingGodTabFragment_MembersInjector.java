/*
 * Sets a presenter on an OrderingGodTabFragment by delegating to the base fragment's injector,
 * which owns the assignment to the inherited presenter field.
 */
package com.selvolix.aipeiwan.order.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.order.mvp.presenter.OrderingGodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects OrderingGodPresenter into the base fragment's presenter field.
 */
public final class OrderingGodTabFragment_MembersInjector implements MembersInjector<OrderingGodTabFragment> {
  private final Provider<OrderingGodPresenter> mPresenterProvider;

  public OrderingGodTabFragment_MembersInjector(Provider<OrderingGodPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderingGodTabFragment> create(
      Provider<OrderingGodPresenter> mPresenterProvider) {
    return new OrderingGodTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderingGodTabFragment instance) {
    // Calls get() on every injection. Whether repeated calls yield one presenter depends on the
    // provider given to create(); a DoubleCheck provider, for instance, returns the same instance
    // each time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
