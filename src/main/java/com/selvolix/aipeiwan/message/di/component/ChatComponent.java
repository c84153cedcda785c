/*
 * Activity-scoped Dagger component that injects a ChatActivity using ChatModule and the app-wide
 * AppComponent. Its builder takes the ChatContract.View as a bound instance and the AppComponent
 * as a dependency, and both must be given before build.
 */
package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.message.di.module.ChatModule;
import com.selvolix.aipeiwan.message.mvp.contract.ChatContract;
import com.selvolix.aipeiwan.message.mvp.ui.activity.ChatActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChatModule.class, dependencies = AppComponent.class)
public interface ChatComponent {
    void inject(ChatActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChatContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChatComponent build();
    }
}
