package com.selvolix.aipeiwan.message.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.message.mvp.presenter.FansAttentionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that supplies FansFragment with its presenter.
 */
@SuppressWarnings({"cast", "RawTypes", "unchecked"})
public final class FansFragment_MembersInjector implements MembersInjector<FansFragment> {
  private final Provider<FansAttentionsPresenter> mPresenterProvider;

  public FansFragment_MembersInjector(Provider<FansAttentionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FansFragment> create(
      Provider<FansAttentionsPresenter> mPresenterProvider) {
    return new FansFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FansFragment instance) {
    // The presenter is taken from the provider at injection time and set through the base
    // fragment's injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
