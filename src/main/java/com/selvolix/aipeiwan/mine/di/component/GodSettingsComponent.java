/*
 * Declares the Dagger graph that injects GodSettingsActivity from AppComponent and
 * GodSettingsModule; ActivityScope bindings are cached for one component instance.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.GodSettingsModule;
import com.selvolix.aipeiwan.mine.mvp.contract.GodSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.GodSettingsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = GodSettingsModule.class)
public interface GodSettingsComponent {
    void inject(GodSettingsActivity godSettingsActivity);

    @Component.Builder
    public interface Builder {
        /**
         * Binds the screen's view for GodSettingsModule; build needs both this and appComponent
         * set.
         */
        @BindsInstance
        Builder view(GodSettingsContract.View view);

        Builder appComponent(AppComponent appComponent);

        GodSettingsComponent build();
    }
}
