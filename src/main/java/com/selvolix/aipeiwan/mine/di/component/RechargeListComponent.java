/*
 * Dagger component supplying RechargeListActivity's injected fields from RechargeListModule,
 * AppComponent's exposed objects and the RechargeListContract.View given to the builder.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.RechargeListModule;
import com.selvolix.aipeiwan.mine.mvp.contract.RechargeListContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.RechargeListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RechargeListModule.class, dependencies = AppComponent.class)
public interface RechargeListComponent {
    void inject(RechargeListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RechargeListContract.View view);

        Builder appComponent(AppComponent appComponent);

        RechargeListComponent build();
    }
}
