/*
 * Injector for UserActivity. The view given to the builder feeds UserModule's providers, including
 * the layout manager and RxPermissions factories, while AppComponent supplies application-wide
 * objects.
 */
package com.selvolix.aipeiwan.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.di.module.UserModule;
import com.selvolix.aipeiwan.mvp.contract.UserContract;
import com.selvolix.aipeiwan.mvp.ui.activity.UserActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * Component是一个注入器，用于在Activity和Fragment中使用dagger将Module生成的对象注入前面定义的目标
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(UserActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserContract.View view);

        /**
         * This dependency is required, because everything outside UserModule comes from
         * AppComponent; build() cannot complete without it.
         */
        Builder appComponent(AppComponent appComponent);

        UserComponent build();
    }
}
