/*
 * Dagger component in fragment scope that injects VideoNewsTabFragment, combining
 * VideoNewsModule's bindings with what AppComponent exposes.
 */
package com.selvolix.aipeiwan.news.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.selvolix.aipeiwan.news.di.module.VideoNewsModule;
import com.selvolix.aipeiwan.news.mvp.contract.VideoNewsContract;
import com.selvolix.aipeiwan.news.mvp.ui.fragment.VideoNewsTabFragment;

import dagger.BindsInstance;
import dagger.Component;

/**   
* @Description: VideoNewsComponent
*/
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {VideoNewsModule.class})
public interface VideoNewsComponent {
    void inject(VideoNewsTabFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The fragment supplies itself here, so every binding of VideoNewsContract.View in this
         * graph resolves to that instance.
         */
        @BindsInstance
        Builder view(VideoNewsContract.View view);

        /**
         * Required before build(), which fails if it is missing.
         */
        Builder appComponent(AppComponent appComponent);

        VideoNewsComponent build();
    }

}
