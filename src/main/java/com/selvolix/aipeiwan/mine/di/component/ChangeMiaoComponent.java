/*
 * Activity-scoped Dagger component combining ChangeMiaoModule with AppComponent's bindings. The
 * builder needs the bound ChangeMiaoContract.View and the AppComponent before build().
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.ChangeMiaoModule;
import com.selvolix.aipeiwan.mine.mvp.contract.ChangeMiaoContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.ChangeMiaoActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.ChangeRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangeMiaoModule.class,dependencies = AppComponent.class)
public interface ChangeMiaoComponent {
    void inject(ChangeMiaoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChangeMiaoContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChangeMiaoComponent build();


    }

    /**
     * A second injection target, so ChangeRecordActivity is served by the same module and the same
     * bound view as ChangeMiaoActivity.
     */
    void inject(ChangeRecordActivity activity);
}
