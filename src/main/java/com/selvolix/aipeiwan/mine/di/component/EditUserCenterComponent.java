/*
 * Declares the Dagger graph that injects EditUserCenterActivity, taking shared objects from
 * AppComponent and screen bindings from EditUserCenterModule; ActivityScope bindings last as long
 * as one component instance.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.EditUserCenterModule;
import com.selvolix.aipeiwan.mine.mvp.contract.EditUserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.EditUserCenterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditUserCenterModule.class)
public interface EditUserCenterComponent {
    public void inject(EditUserCenterActivity editUserCenterActivity);

    @Component.Builder
    public interface Builder {
        /**
         * This view becomes a binding for the module; build fails if it or appComponent was not
         * set.
         */
        @BindsInstance
        public Builder view(EditUserCenterContract.View view);

        public Builder appComponent(AppComponent appComponent);

        public EditUserCenterComponent build();
    }
}
