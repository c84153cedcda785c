/*
 * Injects a MyCatchOrderFragment's presenter. The provider given to the constructor or to create
 * is asked for a MyOrderPresenter on each injectMembers call, and the result is stored through the
 * base fragment's injector.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCatchOrderFragment_MembersInjector implements MembersInjector<MyCatchOrderFragment> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyCatchOrderFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCatchOrderFragment> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyCatchOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCatchOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
