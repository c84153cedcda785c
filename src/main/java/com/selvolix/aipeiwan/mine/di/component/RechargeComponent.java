/*
 * Dagger component for RechargeActivity, built with the RechargeContract.View and AppComponent and
 * then used through inject to fill the activity's fields from RechargeModule and those sources.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.RechargeModule;
import com.selvolix.aipeiwan.mine.mvp.contract.RechargeContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.RechargeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RechargeModule.class, dependencies = AppComponent.class)
public interface RechargeComponent {
    void inject(RechargeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RechargeContract.View view);

        Builder appComponent(AppComponent appComponent);

        RechargeComponent build();
    }
}
