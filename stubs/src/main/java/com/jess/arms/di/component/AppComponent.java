// Stand-in for MVPArms (com.jess.arms.di.component.AppComponent): the application-wide objects that
// the project's Dagger components depend on.
package com.jess.arms.di.component;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {

    ImageLoader imageLoader();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    /** Free-form values kept for the whole process. */
    Cache<String, Object> extras();
}
