/*
 * Supplies the fragment's presenter: injectMembers takes one instance from the provider and hands
 * it to the base fragment's injector, which stores it as mPresenter.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.FansAndFocusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansAndFocusFragment_MembersInjector implements MembersInjector<FansAndFocusFragment> {
  private final Provider<FansAndFocusPresenter> mPresenterProvider;

  public FansAndFocusFragment_MembersInjector(Provider<FansAndFocusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FansAndFocusFragment> create(
      Provider<FansAndFocusPresenter> mPresenterProvider) {
    return new FansAndFocusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FansAndFocusFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
