/*
 * Supplies the presenter to a PublicDynamicActivity. create wraps a provider, and each
 * injectMembers call takes one presenter from that provider and hands it to
 * BaseActivity_MembersInjector.injectMPresenter. Whether every call yields a new presenter depends
 * on the provider.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.PublicDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicDynamicActivity_MembersInjector implements MembersInjector<PublicDynamicActivity> {
  private final Provider<PublicDynamicPresenter> mPresenterProvider;

  public PublicDynamicActivity_MembersInjector(
      Provider<PublicDynamicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublicDynamicActivity> create(
      Provider<PublicDynamicPresenter> mPresenterProvider) {
    return new PublicDynamicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublicDynamicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
