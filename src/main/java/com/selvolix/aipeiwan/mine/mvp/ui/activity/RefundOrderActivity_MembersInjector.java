/*
 * Puts a RefundOrderPresenter into an activity's presenter field. The provider is stored at
 * construction and asked for a presenter on each injectMembers call, and
 * BaseActivity_MembersInjector performs the assignment. create is a static factory that does the
 * same as the constructor.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.RefundOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundOrderActivity_MembersInjector implements MembersInjector<RefundOrderActivity> {
  private final Provider<RefundOrderPresenter> mPresenterProvider;

  public RefundOrderActivity_MembersInjector(Provider<RefundOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundOrderActivity> create(
      Provider<RefundOrderPresenter> mPresenterProvider) {
    return new RefundOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
