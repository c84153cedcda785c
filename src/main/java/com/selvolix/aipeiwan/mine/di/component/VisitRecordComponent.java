/*
 * Dagger component shared by CollectActivity and VisitRecordActivity, both filled from
 * VisitRecordModule, AppComponent and one VisitRecordContract.View bound through the builder.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.VisitRecordModule;
import com.selvolix.aipeiwan.mine.mvp.contract.VisitRecordContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.CollectActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.VisitRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * Description:  收藏和访问记录两个界面共用这1个 Component
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = VisitRecordModule.class, dependencies = AppComponent.class)
public interface VisitRecordComponent {
    void inject(CollectActivity activity);
    /**
     * Both overloads rely on the same bound view type, so the view given for either screen must be
     * a VisitRecordContract.View.
     */
    void  inject(VisitRecordActivity visitRecordActivity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VisitRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * build() fails unless view and appComponent were both set.
         */
        VisitRecordComponent build();
    }
}
