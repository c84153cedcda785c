/*
 * Dagger component scoped to one PublicDynamicActivity that combines PublicDynamicModule,
 * AppComponent's exposed bindings and the bound PublicDynamicContract.View to fill the activity's
 * injected fields.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.PublicDynamicModule;
import com.selvolix.aipeiwan.mine.mvp.contract.PublicDynamicContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.PublicDynamicActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PublicDynamicModule.class, dependencies = AppComponent.class)
public interface PublicDynamicComponent {
    void inject(PublicDynamicActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PublicDynamicContract.View view);

        /**
         * AppComponent is a component dependency, so only what it exposes through provision
         * methods can be reached here.
         */
        Builder appComponent(AppComponent appComponent);

        PublicDynamicComponent build();
    }
}
