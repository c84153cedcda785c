/*
 * Declares one Dagger graph for three order fragments, MyCatchOrderFragment, MyOrderFragment and
 * OrderNotifyFragment, all fed from AppComponent and MyOrderModule. Because the three share this
 * FragmentScope component type, scoped bindings are shared among whatever fragments one instance
 * injects.
 */
package com.selvolix.aipeiwan.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.selvolix.aipeiwan.mine.di.module.MyOrderModule;
import com.selvolix.aipeiwan.mine.mvp.contract.MyOrderContract;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.MyCatchOrderFragment;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.MyOrderFragment;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.OrderNotifyFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MyOrderModule.class)
public interface MyOrderComponent {
    void inject(MyCatchOrderFragment myCatchOrderFragment);// 接单列表
    
    void inject(MyOrderFragment myOrderFragment);

    void inject(OrderNotifyFragment orderNotifyFragment);
    @Component.Builder
    public interface Builder {

        /**
         * Only one MyOrderContract.View can be bound per component instance, so fragments injected
         * through the same instance see that one view.
         */
        @BindsInstance
        Builder view(MyOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyOrderComponent build();
    }
}
