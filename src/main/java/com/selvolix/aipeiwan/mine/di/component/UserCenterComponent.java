/*
 * Dagger component for UserCenterActivity that binds a UserCenterContract.View at build time and
 * combines it with UserCenterModule and AppComponent to fill the activity's fields.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.UserCenterModule;
import com.selvolix.aipeiwan.mine.mvp.contract.UserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.UserCenterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UserCenterModule.class, dependencies = AppComponent.class)
public interface UserCenterComponent {
    void inject(UserCenterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserCenterContract.View view);

        /**
         * Only objects AppComponent exposes are visible here, so anything else must come from
         * UserCenterModule.
         */
        Builder appComponent(AppComponent appComponent);

        UserCenterComponent build();
    }
}
