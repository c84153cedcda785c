/*
 * Dagger component in fragment scope that fills NewsTabFragment's injected fields, drawing on
 * NewsModule's bindings and on what AppComponent exposes.
 */
package com.selvolix.aipeiwan.news.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.selvolix.aipeiwan.news.di.module.NewsModule;
import com.selvolix.aipeiwan.news.mvp.contract.NewsContract;
import com.selvolix.aipeiwan.news.mvp.ui.fragment.NewsTabFragment;

import dagger.BindsInstance;
import dagger.Component;

/**   
* @Description: NewsComponent
*/
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {NewsModule.class})
public interface NewsComponent {
   void inject(NewsTabFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The fragment hands in itself, and every binding of NewsContract.View in this graph
         * resolves to that instance.
         */
        @BindsInstance
        Builder view(NewsContract.View view);

        /**
         * A declared dependency, so build() fails if it was never set.
         */
        Builder appComponent(AppComponent appComponent);

        NewsComponent build();
    }

}
