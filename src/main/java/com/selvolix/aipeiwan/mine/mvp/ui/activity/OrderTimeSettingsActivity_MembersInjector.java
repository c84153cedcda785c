/*
 * Dagger members injector for the order-time settings screen: it holds a provider for the
 * presenter, and injectMembers gives the activity a presenter drawn from that provider through the
 * base activity's injector.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.selvolix.aipeiwan.mine.mvp.presenter.OrderTimeSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderTimeSettingsActivity_MembersInjector implements MembersInjector<OrderTimeSettingsActivity> {
    private final Provider<OrderTimeSettingsPresenter> mPresenterProvider;

    public OrderTimeSettingsActivity_MembersInjector(Provider<OrderTimeSettingsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderTimeSettingsActivity> create(Provider<OrderTimeSettingsPresenter> mPresenterProvider) {
        return new OrderTimeSettingsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderTimeSettingsActivity instance) {
        // Calls mPresenterProvider.get() for each injection, so the provider's scope decides
        // whether the instance is shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
