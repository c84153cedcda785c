package com.selvolix.aipeiwan.message.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatUserInfosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that supplies ChatFragment with its presenter.
 */
@SuppressWarnings({"cast", "RawTypes", "unchecked"})
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatUserInfosPresenter> mPresenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatUserInfosPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ChatUserInfosPresenter> mPresenterProvider) {
    return new ChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // The presenter is taken from the provider at injection time and set through the base
    // fragment's injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
