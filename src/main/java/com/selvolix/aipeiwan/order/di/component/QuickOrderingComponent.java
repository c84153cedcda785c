/*
 * Activity-scoped Dagger component that builds a graph from QuickOrderingModule plus what
 * AppComponent exposes, and injects it into QuickOrderingActivity.
 */
package com.selvolix.aipeiwan.order.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.order.di.module.QuickOrderingModule;
import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingContract;
import com.selvolix.aipeiwan.order.mvp.ui.activity.QuickOrderingActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = QuickOrderingModule.class, dependencies = AppComponent.class)
public interface QuickOrderingComponent {
    void inject(QuickOrderingActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given view is bound as-is for QuickOrderingContract.View requests in this graph;
         * build() fails unless both view and appComponent were set first.
         */
        @BindsInstance
        Builder view(QuickOrderingContract.View view);

        Builder appComponent(AppComponent appComponent);

        QuickOrderingComponent build();
    }
}
