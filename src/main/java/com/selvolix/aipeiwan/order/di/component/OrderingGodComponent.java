/*
 * Fragment-scoped Dagger component that builds a graph from OrderingGodModule plus what
 * AppComponent exposes, and injects it into OrderingGodTabFragment.
 */
package com.selvolix.aipeiwan.order.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.selvolix.aipeiwan.order.di.module.OrderingGodModule;
import com.selvolix.aipeiwan.order.mvp.contract.OrderingGodContract;
import com.selvolix.aipeiwan.order.mvp.ui.fragment.OrderingGodTabFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = OrderingGodModule.class, dependencies = AppComponent.class)
public interface OrderingGodComponent {
    void inject(OrderingGodTabFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The given view is bound as-is for OrderingGodContract.View requests; build() fails
         * unless both view and appComponent were set first.
         */
        @BindsInstance
        Builder view(OrderingGodContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderingGodComponent build();
    }
}
