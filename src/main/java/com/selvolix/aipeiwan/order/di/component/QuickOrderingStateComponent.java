/*
 * Activity-scoped Dagger component that builds a graph from QuickOrderingStateModule plus what
 * AppComponent exposes, and injects it into QuickOrderingStateActivity.
 */
package com.selvolix.aipeiwan.order.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.order.di.module.QuickOrderingStateModule;
import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingStateContract;
import com.selvolix.aipeiwan.order.mvp.ui.activity.QuickOrderingStateActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = QuickOrderingStateModule.class, dependencies = AppComponent.class)
public interface QuickOrderingStateComponent {
    void inject(QuickOrderingStateActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given view is bound as-is for QuickOrderingStateContract.View requests in this
         * graph; build() fails unless both view and appComponent were set first.
         */
        @BindsInstance
        Builder view(QuickOrderingStateContract.View view);

        Builder appComponent(AppComponent appComponent);

        QuickOrderingStateComponent build();
    }
}
