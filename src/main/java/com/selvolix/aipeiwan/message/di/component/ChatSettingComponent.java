/*
 * Activity-scoped Dagger component that injects a ChatSettingActivity using ChatSettingModule and
 * the app-wide AppComponent. Its builder binds the ChatSettingContract.View instance and takes the
 * AppComponent as a dependency, and both are needed before build.
 */
package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.message.di.module.ChatSettingModule;
import com.selvolix.aipeiwan.message.mvp.contract.ChatSettingContract;
import com.selvolix.aipeiwan.message.mvp.ui.activity.ChatSettingActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChatSettingModule.class, dependencies = AppComponent.class)
public interface ChatSettingComponent {
    void inject(ChatSettingActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChatSettingContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChatSettingComponent build();
    }
}
