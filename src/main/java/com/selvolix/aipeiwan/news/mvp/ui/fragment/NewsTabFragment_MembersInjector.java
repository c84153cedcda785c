/*
 * Supplies a NewsTabFragment with its presenter. create wraps a presenter provider, and
 * injectMembers takes an instance from it and passes it to the base fragment's presenter injector.
 */
package com.selvolix.aipeiwan.news.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.news.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsTabFragment_MembersInjector implements MembersInjector<NewsTabFragment> {
  private final Provider<NewsPresenter> mPresenterProvider;

  public NewsTabFragment_MembersInjector(Provider<NewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsTabFragment> create(Provider<NewsPresenter> mPresenterProvider) {
    return new NewsTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsTabFragment instance) {
    // get is called on every injection, so the provider's scope decides whether fragments share
    // one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
