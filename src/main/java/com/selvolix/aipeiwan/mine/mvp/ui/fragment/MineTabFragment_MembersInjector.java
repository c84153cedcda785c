/*
 * Dagger members injector for the fragment. create wraps a presenter provider, and on each
 * injectMembers call it fetches a presenter from that provider. It then hands the presenter to the
 * base fragment's injector, which stores it as mPresenter.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineTabFragment_MembersInjector implements MembersInjector<MineTabFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineTabFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineTabFragment> create(Provider<MinePresenter> mPresenterProvider) {
    return new MineTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineTabFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
