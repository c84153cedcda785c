/*
 * Declares the Dagger graph that injects EvaluateOrderActivity, combining AppComponent's shared
 * objects with EvaluateOrderModule; ActivityScope-scoped bindings are cached per component
 * instance.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.EvaluateOrderModule;
import com.selvolix.aipeiwan.mine.mvp.contract.EvaluateOrderContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.EvaluateOrderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EvaluateOrderModule.class)
public interface EvaluateOrderComponent {
    void inject(EvaluateOrderActivity evaluateOrderActivity);

    @Component.Builder
    public interface Builder {

        /**
         * The view passed here can be injected into the module's providers, and it must be set
         * before build.
         */
        @BindsInstance
        Builder view(EvaluateOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        EvaluateOrderComponent build();
    }
}
