/*
 * Dagger injector for the edit-user-info screen. The activity's view is bound through the builder,
 * AppComponent supplies application-wide objects, and EditUserInfoModule maps the model contract
 * to EditUserInfoModel, all inside ActivityScope.
 */
package com.selvolix.aipeiwan.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.di.module.EditUserInfoModule;
import com.selvolix.aipeiwan.mvp.contract.EditUserInfoContract;
import com.selvolix.aipeiwan.mvp.ui.activity.EditUserInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * Component是一个注入器，用于在Activity和Fragment中使用dagger将Module生成的对象注入前面定义的目标
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditUserInfoModule.class)
public interface EditUserInfoComponent {
    void inject(EditUserInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EditUserInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        EditUserInfoComponent build();
    }
}
