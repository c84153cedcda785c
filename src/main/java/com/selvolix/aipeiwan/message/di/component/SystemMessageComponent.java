/*
 * Dagger graph, scoped per activity, that injects SystemMsgActivity using app-wide bindings from
 * AppComponent and the Model binding from SystemMessageModule.
 */
package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.message.di.module.SystemMessageModule;
import com.selvolix.aipeiwan.message.mvp.contract.SystemMessageContract;
import com.selvolix.aipeiwan.message.mvp.ui.activity.SystemMsgActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SystemMessageModule.class)
public interface SystemMessageComponent {
    void inject(SystemMsgActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The object given here becomes the SystemMessageContract.View binding; build() fails
         * unless it and the AppComponent are both set.
         */
        @BindsInstance
        Builder view(SystemMessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        SystemMessageComponent build();
    }
}
