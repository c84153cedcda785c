/*
 * Activity-scoped Dagger component that injects CommitUserInfoActivity from CommitUserInfoModule
 * plus AppComponent's exported bindings. Its builder must receive the contract view, bound as an
 * instance, and the AppComponent before build().
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.CommitUserInfoModule;
import com.selvolix.aipeiwan.mine.mvp.contract.CommitUserInfoContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.CommitUserInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommitUserInfoModule.class,dependencies = AppComponent.class)
public interface CommitUserInfoComponent {
    void inject(CommitUserInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CommitUserInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommitUserInfoComponent build();
    }
}
