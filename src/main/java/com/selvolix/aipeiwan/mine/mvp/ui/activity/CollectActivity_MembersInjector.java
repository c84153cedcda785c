/*
 * Gives a CollectActivity its VisitRecordPresenter. The provider is stored at construction, and
 * each injectMembers call takes one presenter from it for the base activity's presenter setter.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.VisitRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectActivity_MembersInjector implements MembersInjector<CollectActivity> {
    private final Provider<VisitRecordPresenter> mPresenterProvider;

    public CollectActivity_MembersInjector(Provider<VisitRecordPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<CollectActivity> create(Provider<VisitRecordPresenter> provider) {
        return new CollectActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(CollectActivity collectActivity) {
        // get() is called on every injection, so the provider's scope decides whether presenters
        // are shared.
        BaseActivity_MembersInjector.injectMPresenter(collectActivity, this.mPresenterProvider.get());
    }
}
