/*
 * Activity-scoped Dagger component that builds a graph from SelectCouponModule plus what
 * AppComponent exposes, and injects it into SelectCouponActivity.
 */
package com.selvolix.aipeiwan.order.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.order.di.module.SelectCouponModule;
import com.selvolix.aipeiwan.order.mvp.contract.SelectCouponContract;
import com.selvolix.aipeiwan.order.mvp.ui.activity.SelectCouponActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SelectCouponModule.class, dependencies = AppComponent.class)
public interface SelectCouponComponent {
    void inject(SelectCouponActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given view is bound as-is for SelectCouponContract.View requests; build() fails
         * unless both view and appComponent were set first.
         */
        @BindsInstance
        Builder view(SelectCouponContract.View view);

        Builder appComponent(AppComponent appComponent);

        SelectCouponComponent build();
    }
}
