/*
 * Declares the Dagger graph that injects FootRecordActivity from AppComponent and
 * FootRecordModule; bindings scoped with ActivityScope are shared within one component instance.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.FootRecordModule;
import com.selvolix.aipeiwan.mine.mvp.contract.FootRecordContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.FootRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FootRecordModule.class)
public interface FootRecordComponent {
    void inject(FootRecordActivity footRecordActivity);

    @Component.Builder
    public interface Builder {
        /**
         * The view set here becomes injectable in the module; build rejects a builder without it.
         */
        @BindsInstance
        Builder view(FootRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        FootRecordComponent build();
    }
}
