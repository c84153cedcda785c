/*
 * Dagger component for SelfUserCenterActivity that uses UserCenterContract.View as its bound view
 * type and draws its other bindings from SelfUserCenterModule and AppComponent.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.SelfUserCenterModule;
import com.selvolix.aipeiwan.mine.mvp.contract.UserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SelfUserCenterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SelfUserCenterModule.class, dependencies = AppComponent.class)
public interface SelfUserCenterComponent {
    void inject(SelfUserCenterActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound type is the same UserCenterContract.View used by UserCenterComponent, though
         * the module supplying the other bindings differs.
         */
        @BindsInstance
        Builder view(UserCenterContract.View view);

        Builder appComponent(AppComponent appComponent);

        SelfUserCenterComponent build();
    }
}
