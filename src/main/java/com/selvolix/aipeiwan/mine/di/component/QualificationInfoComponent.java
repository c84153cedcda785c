/*
 * Dagger component shared by QualificationInfoActivity and QualificationInfoModfiyActivity, both
 * injected from QualificationInfoModule, AppComponent and a single QualificationInfoContract.View
 * bound at build time.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.QualificationInfoModule;
import com.selvolix.aipeiwan.mine.mvp.contract.QualificationInfoContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.QualificationInfoActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.QualificationInfoModfiyActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * Description: 处理资质信息和修改资质信息2个页面
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = QualificationInfoModule.class, dependencies = AppComponent.class)
public interface QualificationInfoComponent {
    void inject(QualificationInfoActivity activity);
    void inject(QualificationInfoModfiyActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(QualificationInfoContract.View view);

        /**
         * This dependency is required, and build() fails without it.
         */
        Builder appComponent(AppComponent appComponent);

        QualificationInfoComponent build();
    }
}
