/*
 * Dagger member injector for the coupon screen. create wraps a presenter provider. injectMembers
 * takes a presenter from that provider and hands it to the base activity's injector, which stores
 * it as the activity's mPresenter.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.order.mvp.presenter.SelectCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCouponActivity_MembersInjector implements MembersInjector<SelectCouponActivity> {
  private final Provider<SelectCouponPresenter> mPresenterProvider;

  public SelectCouponActivity_MembersInjector(Provider<SelectCouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCouponActivity> create(
      Provider<SelectCouponPresenter> mPresenterProvider) {
    return new SelectCouponActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCouponActivity instance) {
    // Calls get() each time, so every injected activity receives whatever instance the provider
    // supplies at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
