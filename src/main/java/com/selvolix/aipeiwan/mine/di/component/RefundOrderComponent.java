/*
 * Dagger component that injects RefundOrderActivity from RefundOrderModule, the objects
 * AppComponent exposes and the RefundOrderContract.View set on the builder.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.RefundOrderModule;
import com.selvolix.aipeiwan.mine.mvp.contract.RefundOrderContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.RefundOrderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RefundOrderModule.class, dependencies = AppComponent.class)
public interface RefundOrderComponent {
    void inject(RefundOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RefundOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * build() returns the generated implementation after checking that both appComponent and
         * view were set.
         */
        RefundOrderComponent build();
    }
}
