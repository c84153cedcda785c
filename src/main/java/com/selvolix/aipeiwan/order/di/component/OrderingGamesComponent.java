/*
 * Activity-scoped Dagger component that builds a graph from OrderingGamesModule plus what
 * AppComponent exposes, and injects it into OrderingGamesActivity.
 */
package com.selvolix.aipeiwan.order.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.order.di.module.OrderingGamesModule;
import com.selvolix.aipeiwan.order.mvp.contract.OrderingGamesContract;
import com.selvolix.aipeiwan.order.mvp.ui.activity.OrderingGamesActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderingGamesModule.class, dependencies = AppComponent.class)
public interface OrderingGamesComponent {

    void inject(OrderingGamesActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given view is bound as-is, so every request for OrderingGamesContract.View in this
         * graph gets this object; build() fails unless view and appComponent were both set.
         */
        @BindsInstance
        Builder view(OrderingGamesContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderingGamesComponent build();
    }
}
