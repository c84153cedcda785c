/*
 * A MembersInjector that fills a LazyBaseFragment's presenter field. It passes the value from its
 * Provider on to BaseFragment_MembersInjector.
 */
package com.selvolix.aipeiwan.core.app;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LazyBaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<LazyBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public LazyBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Does the same as calling the constructor.
   */
  public static <P extends IPresenter> MembersInjector<LazyBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new LazyBaseFragment_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(LazyBaseFragment<P> instance) {
    // The provider is asked on every call, so whether two fragments share one presenter depends on
    // the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
