/*
 * Dagger component that injects SignActivity from SignModule, AppComponent's exposed objects and
 * the SignContract.View provided to the builder.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.SignModule;
import com.selvolix.aipeiwan.mine.mvp.contract.SignContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SignActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SignModule.class, dependencies = AppComponent.class)
public interface SignComponent {
    void inject(SignActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SignContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Calling build() before both builder setters have been called throws, since Dagger checks
         * required inputs.
         */
        SignComponent build();
    }
}
