/*
 * A fragment-scoped component: its builder takes the AppComponent and the view, and it injects
 * CircleFragment. CircleModule supplies the model binding.
 */
package com.selvolix.aipeiwan.circles.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.selvolix.aipeiwan.circles.CircleFragment;
import com.selvolix.aipeiwan.circles.mvp.CircleContract;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Gives the circle list its presenter.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {CircleModule.class})
public interface CircleComponent {
    void inject(CircleFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CircleContract.View view);

        Builder appComponent(AppComponent appComponent);

        CircleComponent build();
    }
}
