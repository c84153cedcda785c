/*
 * Dagger component for SettingPasswordActivity; its builder takes the SettingPasswordContract.View
 * and AppComponent, and inject uses those plus SettingPasswordModule to populate the activity.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.SettingPasswordModule;
import com.selvolix.aipeiwan.mine.mvp.contract.SettingPasswordContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingPasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SettingPasswordModule.class, dependencies = AppComponent.class)
public interface SettingPasswordComponent {
    void inject(SettingPasswordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Because the view is bound as an instance, SettingPasswordModule can request it as a
         * parameter rather than storing it.
         */
        @BindsInstance
        Builder view(SettingPasswordContract.View view);

        Builder appComponent(AppComponent appComponent);

        SettingPasswordComponent build();
    }
}
