/*
 * Supplies the fragment's presenter through Dagger: the component passes in a Provider, and each
 * injectMembers call takes one presenter from it and hands it to the base fragment's injector.
 */
package com.selvolix.aipeiwan.news.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.news.mvp.presenter.VideoNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoNewsTabFragment_MembersInjector implements MembersInjector<VideoNewsTabFragment> {
  private final Provider<VideoNewsPresenter> mPresenterProvider;

  public VideoNewsTabFragment_MembersInjector(Provider<VideoNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoNewsTabFragment> create(
      Provider<VideoNewsPresenter> mPresenterProvider) {
    return new VideoNewsTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoNewsTabFragment instance) {
    // This sets the mPresenter field, which every request in the fragment goes through, so
    // injection must happen before any refresh.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
