/*
 * Injector for LoginActivity. The builder takes the login view and the AppComponent, LoginModule
 * maps LoginContract.Model to LoginModel, and inject() fills the activity's fields within
 * ActivityScope.
 */
package com.selvolix.aipeiwan.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.login.di.module.LoginModule;
import com.selvolix.aipeiwan.login.mvp.contract.LoginContract;
import com.selvolix.aipeiwan.login.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * Component是一个注入器，用于在Activity和Fragment中使用dagger将Module生成的对象注入前面定义的目标
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view here lets objects in this ActivityScope graph receive that exact view
         * instance as LoginContract.View.
         */
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
