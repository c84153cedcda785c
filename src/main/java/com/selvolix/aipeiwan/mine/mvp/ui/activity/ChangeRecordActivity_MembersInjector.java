/*
 * Gives a ChangeRecordActivity its presenter, a ChangeMiaoPresenter. It holds the provider from
 * construction, and each injectMembers call takes one value from it and passes that value to the
 * base activity's presenter setter.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.ChangeMiaoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeRecordActivity_MembersInjector implements MembersInjector<ChangeRecordActivity> {
    private final Provider<ChangeMiaoPresenter> mPresenterProvider;

    public ChangeRecordActivity_MembersInjector(Provider<ChangeMiaoPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<ChangeRecordActivity> create(Provider<ChangeMiaoPresenter> provider) {
        return new ChangeRecordActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ChangeRecordActivity changeRecordActivity) {
        // A presenter is requested on every call, so sharing between activities depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(changeRecordActivity, this.mPresenterProvider.get());
    }
}
