/*
 * Declares the Dagger graph that injects MineTabFragment from AppComponent and MineModule, with
 * FragmentScope bindings cached per component instance.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.selvolix.aipeiwan.mine.di.module.MineModule;
import com.selvolix.aipeiwan.mine.mvp.contract.MineContract;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.MineTabFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {
    void inject(MineTabFragment mineTabFragment);

    @Component.Builder
    public interface Builder {

        /**
         * The bound view is visible to MineModule's providers; build requires it.
         */
        @BindsInstance
        Builder view(MineContract.View view);

        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
