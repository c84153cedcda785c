/*
 * Gives a ChangeMiaoActivity its presenter. It keeps the provider passed at construction, and each
 * injectMembers call takes one value from that provider and hands it to the base activity's
 * presenter setter.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.ChangeMiaoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeMiaoActivity_MembersInjector implements MembersInjector<ChangeMiaoActivity> {
    private final Provider<ChangeMiaoPresenter> mPresenterProvider;

    public ChangeMiaoActivity_MembersInjector(Provider<ChangeMiaoPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<ChangeMiaoActivity> create(Provider<ChangeMiaoPresenter> provider) {
        return new ChangeMiaoActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ChangeMiaoActivity changeMiaoActivity) {
        // get() runs on every injection, so whether activities share one presenter or each get
        // their own depends on how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(changeMiaoActivity, this.mPresenterProvider.get());
    }
}
