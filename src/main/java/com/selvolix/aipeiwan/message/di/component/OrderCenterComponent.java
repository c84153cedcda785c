/*
 * Dagger graph, scoped per activity, that injects OrderCenterActivity using app-wide bindings from
 * AppComponent and the Model binding from OrderCenterModule.
 */
package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.message.di.module.OrderCenterModule;
import com.selvolix.aipeiwan.message.mvp.contract.OrderCenterContract;
import com.selvolix.aipeiwan.message.mvp.ui.activity.OrderCenterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderCenterModule.class)
public interface OrderCenterComponent {
    void inject(OrderCenterActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The object given here becomes the OrderCenterContract.View binding; build() fails unless
         * it and the AppComponent are both set.
         */
        @BindsInstance
        Builder view(OrderCenterContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderCenterComponent build();
    }
}
