/*
 * Puts the presenter into ChatSettingActivity for Dagger: create stores a presenter Provider, and
 * each injectMembers call takes a presenter from it and passes it to the base activity injector,
 * which sets mPresenter.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSettingActivity_MembersInjector implements MembersInjector<ChatSettingActivity> {
  private final Provider<ChatSettingPresenter> mPresenterProvider;

  public ChatSettingActivity_MembersInjector(Provider<ChatSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatSettingActivity> create(
      Provider<ChatSettingPresenter> mPresenterProvider) {
    return new ChatSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatSettingActivity instance) {
    // get() runs on every injection, so whether presenters are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
