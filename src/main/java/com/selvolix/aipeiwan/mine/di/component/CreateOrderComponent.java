/*
 * Activity-scoped Dagger component that injects CreateServiceOrderActivity using CreateOrderModule
 * and AppComponent's exported bindings. The builder must be given the CreateOrderContract view,
 * bound as an instance, and the AppComponent.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.CreateOrderModule;
import com.selvolix.aipeiwan.mine.mvp.contract.CreateOrderContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.CreateServiceOrderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CreateOrderModule.class,dependencies = AppComponent.class)
public interface CreateOrderComponent {

    void inject(CreateServiceOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CreateOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        CreateOrderComponent build();
    }

}
