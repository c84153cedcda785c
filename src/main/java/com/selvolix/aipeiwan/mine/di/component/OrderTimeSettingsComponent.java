/*
 * Dagger component for OrderTimeSettingsActivity: the builder takes the screen's contract view and
 * AppComponent, and inject then fills the activity's fields from OrderTimeSettingsModule plus
 * those two sources.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.OrderTimeSettingsModule;
import com.selvolix.aipeiwan.mine.mvp.contract.OrderTimeSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.OrderTimeSettingsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderTimeSettingsModule.class, dependencies = AppComponent.class)
public interface OrderTimeSettingsComponent {
    void inject(OrderTimeSettingsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view as an instance lets module providers request it as a parameter, and
         * passing null fails.
         */
        @BindsInstance
        Builder view(OrderTimeSettingsContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderTimeSettingsComponent build();
    }
}
