/*
 * Fragment-scoped Dagger component, built from ChatUserInfosModule and AppComponent, that injects
 * both MessageTabFragment and ChatFragment. Scoped bindings are cached per component instance, so
 * two fragments injected by one component share those objects. The builder binds the
 * ChatUserInfosContract.View directly.
 */
package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.selvolix.aipeiwan.message.di.module.ChatUserInfosModule;
import com.selvolix.aipeiwan.message.mvp.contract.ChatUserInfosContract;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.ChatFragment;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.MessageTabFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ChatUserInfosModule.class, dependencies = AppComponent.class)
public interface ChatUserInfosComponent {
    void inject(MessageTabFragment fragment);

    void inject(ChatFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChatUserInfosContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChatUserInfosComponent build();
    }
}
