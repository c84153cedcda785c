/*
 * Dagger graph, scoped per fragment, that injects both the attention and the fans fragment,
 * drawing app-wide bindings from AppComponent and the Model binding from FansAttentionsModule.
 */
package com.selvolix.aipeiwan.message.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.selvolix.aipeiwan.message.di.module.FansAttentionsModule;
import com.selvolix.aipeiwan.message.mvp.contract.FansAttentionsContract;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.AttentionFragment;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.FansFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FansAttentionsModule.class)
public interface FansAttentionsComponent {
    void inject(AttentionFragment fragment);
    void inject(FansFragment fragment);
    @Component.Builder
    interface Builder {
        /**
         * Binds the given object as FansAttentionsContract.View, so anything built from this graph
         * that needs the View receives this same object; build() fails unless it and the
         * AppComponent are set.
         */
        @BindsInstance
        Builder view(FansAttentionsContract.View view);

        Builder appComponent(AppComponent appComponent);

        FansAttentionsComponent build();
    }
}
