/*
 * Declares the Dagger graph that injects MyCouponActivity from AppComponent and MyCouponModule;
 * ActivityScope bindings live as long as one component instance.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.MyCouponModule;
import com.selvolix.aipeiwan.mine.mvp.contract.MyCouponContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyCouponActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyCouponModule.class)
public interface MyCouponComponent {
    void inject(MyCouponActivity myCouponActivity);

    @Component.Builder
    public interface Builder {

        /**
         * Binds the coupon screen's view for the module; build fails if it or appComponent is
         * missing.
         */
        @BindsInstance
        Builder view(MyCouponContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyCouponComponent build();
    }
}
