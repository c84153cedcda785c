/*
 * Declares the Dagger graph that injects IdentityActivity, with AppComponent as a dependency and
 * IdentityModule for screen bindings under ActivityScope.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.IdentityModule;
import com.selvolix.aipeiwan.mine.mvp.contract.IdentityContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.IdentityActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = IdentityModule.class)
public interface IdentityComponent {
    void inject(IdentityActivity identityActivity);

    @Component.Builder
    public interface Builder {
        /**
         * Makes the view injectable inside IdentityModule; build fails if it was not supplied.
         */
        @BindsInstance
        Builder view(IdentityContract.View view);

        Builder appComponent(AppComponent appComponent);

        IdentityComponent build();
    }
}
