package com.selvolix.aipeiwan.message.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatUserInfosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that supplies MessageTabFragment with its presenter.
 */
@SuppressWarnings({"cast", "RawTypes", "unchecked"})
public final class MessageTabFragment_MembersInjector implements MembersInjector<MessageTabFragment> {
  private final Provider<ChatUserInfosPresenter> mPresenterProvider;

  public MessageTabFragment_MembersInjector(Provider<ChatUserInfosPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageTabFragment> create(
      Provider<ChatUserInfosPresenter> mPresenterProvider) {
    return new MessageTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageTabFragment instance) {
    // The presenter is taken from the provider at injection time and set through the base
    // fragment's injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
