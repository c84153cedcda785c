/*
 * Supplies the presenter to an OrderNotifyFragment: each injectMembers call takes one presenter
 * from the provider given at construction or through create, and stores it through the base
 * fragment's injector helper.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderNotifyFragment_MembersInjector implements MembersInjector<OrderNotifyFragment> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public OrderNotifyFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderNotifyFragment> create(Provider<MyOrderPresenter> mPresenterProvider) {
    return new OrderNotifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderNotifyFragment instance) {
    // Calls get on every injection, so whether instances are shared depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
