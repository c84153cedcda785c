/*
 * Dagger members injector for CreateServiceOrderActivity. It holds a Provider of
 * CreateOrderPresenter, and on each injectMembers call it asks the provider for a presenter and
 * passes it, with the activity, to BaseActivity_MembersInjector.injectMPresenter. The static
 * create method builds the same injector as the constructor.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.CreateOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateServiceOrderActivity_MembersInjector implements MembersInjector<CreateServiceOrderActivity> {
  private final Provider<CreateOrderPresenter> mPresenterProvider;

  public CreateServiceOrderActivity_MembersInjector(Provider<CreateOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateServiceOrderActivity> create(
      Provider<CreateOrderPresenter> mPresenterProvider) {
    return new CreateServiceOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateServiceOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
