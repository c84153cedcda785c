/*
 * Sets the app-wide options for the arms framework's dependency graph and registers this app's
 * lifecycle callbacks. applyOptions turns off request logging and sets the base URL from
 * Api.APP_DOMAIN. It also picks Glide for image loading and chooses a cache type per cache id. It
 * installs the request and response hooks in GlobalHttpHandlerImpl and the error listener, and
 * tunes Gson, OkHttp and RxCache. The three inject methods each add one callback object to the
 * list they are given.
 */
package com.selvolix.aipeiwan.core.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.integration.cache.LruCache;
import com.selvolix.aipeiwan.core.mvp.model.api.Api;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // NONE stops RequestInterceptor from printing any request or response log.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        builder .baseurl(Api.APP_DOMAIN)
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .cacheFactory(type -> {
                    // 缓存类型 2 使用 IntelligentCache, 其余使用 LruCache
                    if (type.getCacheTypeId() != 2){
                        // The argument is the cache capacity, so these caches hold at most 200
                        // entries.
                        return new LruCache<>(200);
                    } else {
                        return new IntelligentCache<>(500);
                    }
                })
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) -> {
                    // Null fields are written out instead of being dropped. Maps whose keys are
                    // not primitives are written as arrays of key-value pairs rather than by the
                    // keys' toString.
                    gsonBuilder.serializeNulls()
                            .enableComplexMapKeySerialization();
                })
                .okhttpConfiguration((context1, builder1) -> {
                    // Connect, read and write each get 120 seconds, so a stalled call can take
                    // minutes to fail.
                    builder1.writeTimeout(120L, TimeUnit.SECONDS);
                    builder1.connectTimeout(120L, TimeUnit.SECONDS);
                    builder1.readTimeout(120L, TimeUnit.SECONDS);
                })
                .rxCacheConfiguration((context1, builder1) -> {
                    // If loading fresh data fails, RxCache returns cached data even when it has
                    // expired.
                    builder1.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> app_lifecycles) {
        // Each inject method adds exactly one entry and leaves any entries already in the list in
        // place.
        app_lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> activity_lifecycles) {
        activity_lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        fragmentLifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
