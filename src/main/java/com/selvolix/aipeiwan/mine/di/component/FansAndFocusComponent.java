/*
 * Declares the Dagger graph that injects FansAndFocusFragment, using AppComponent and
 * FansAndFocusModule; FragmentScope-scoped bindings are kept for the life of one component
 * instance.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.selvolix.aipeiwan.mine.di.module.FansAndFocusModule;
import com.selvolix.aipeiwan.mine.mvp.contract.FansAndFocusContract;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.FansAndFocusFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FansAndFocusModule.class)
public interface FansAndFocusComponent {
    void inject(FansAndFocusFragment fansAndFocusFragment);

    @Component.Builder
    public interface Builder {

        /**
         * Binds the fragment's view for the module's providers; build requires it and
         * appComponent.
         */
        @BindsInstance
        Builder view(FansAndFocusContract.View view);

        Builder appComponent(AppComponent appComponent);

        FansAndFocusComponent build();
    }
}
