/*
 * Activity-scoped Dagger component that injects BlackListActivity from BlackListModule plus the
 * bindings AppComponent exports. Its builder must be given both the contract view, bound as an
 * instance, and the AppComponent before build().
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.BlackListModule;
import com.selvolix.aipeiwan.mine.mvp.contract.BlackListContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.BlackListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BlackListModule.class,dependencies = AppComponent.class)
public interface BlackListComponent {
    void inject(BlackListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BlackListContract.View view);

        Builder appComponent(AppComponent appComponent);

        BlackListComponent build();
    }
}
