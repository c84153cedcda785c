/*
 * Dagger component for UserGodsFragment, marked @FragmentScope rather than an activity scope, so
 * scoped bindings from UserGodsModule last as long as this component instance.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.selvolix.aipeiwan.mine.di.module.UserGodsModule;
import com.selvolix.aipeiwan.mine.mvp.contract.UserGodsContract;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.UserGodsFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = UserGodsModule.class, dependencies = AppComponent.class)
public interface UserGodsComponent {
    void inject(UserGodsFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The fragment's UserGodsContract.View is bound here and is injected wherever a binding
         * asks for it.
         */
        @BindsInstance
        Builder view(UserGodsContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserGodsComponent build();
    }
}
