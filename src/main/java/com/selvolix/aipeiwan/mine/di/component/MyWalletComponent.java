/*
 * Dagger component that fills the injected fields of three wallet-related activities from
 * MyWalltetModule, from whatever AppComponent exposes, and from the MyWalletContract.View handed
 * to the builder.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.selvolix.aipeiwan.mine.di.module.MyWalltetModule;
import com.selvolix.aipeiwan.mine.mvp.contract.MyWalletContract;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyShouRuActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyShouRuActivity2;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.MyWalletActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * Description: 我的钱包 涉及3个界面 因此不需要为每个写component了
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = MyWalltetModule.class, dependencies = AppComponent.class)
public interface MyWalletComponent {
    void inject(MyWalletActivity activity);
    /**
     * Whatever view is bound must be a MyWalletContract.View, so all three screens share that one
     * binding type.
     */
    void inject(MyShouRuActivity activity);
    void inject(MyShouRuActivity2 activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyWalletContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated build() fails if appComponent or view was never supplied.
         */
        MyWalletComponent build();
    }
}
