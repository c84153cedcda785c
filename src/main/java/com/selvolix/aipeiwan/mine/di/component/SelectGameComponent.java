/*
 * Dagger component wiring SelectGameActivity: the builder collects the SelectGameContract.View and
 * AppComponent, and inject fills the activity's fields from those and SelectGameModule.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.SelectGameModule;
import com.selvolix.aipeiwan.mine.mvp.contract.SelectGameContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SelectGameActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SelectGameModule.class, dependencies = AppComponent.class)
public interface SelectGameComponent {
    void inject(SelectGameActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SelectGameContract.View view);

        /**
         * Dependencies come only from AppComponent's provision methods, not from its modules
         * directly.
         */
        Builder appComponent(AppComponent appComponent);

        SelectGameComponent build();
    }
}
