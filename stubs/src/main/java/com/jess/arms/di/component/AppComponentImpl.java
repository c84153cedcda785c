// Stand-in for MVPArms' generated AppComponent (com.jess.arms.di.component): built by hand from the
// GlobalConfigModule (no Dagger processor runs): one OkHttpClient, Gson and Retrofit, the
// RxErrorHandler, the ImageLoader and the caches.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponentImpl implements AppComponent {
    private final ImageLoader mImageLoader;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final Cache<String, Object> mExtras;

    @SuppressWarnings("unchecked")
    public AppComponentImpl(Application application, GlobalConfigModule config) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.getGsonConfiguration() != null) {
            config.getGsonConfiguration().configGson(application, gsonBuilder);
        }
        Gson gson = gsonBuilder.create();

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(config.getGlobalHttpHandler()));
        if (config.getOkhttpConfiguration() != null) {
            config.getOkhttpConfiguration().configOkhttp(application, okHttpBuilder);
        }

        // The Retrofit.Builder goes straight to build with no configuration hook, unlike MVPArms,
        // whose GlobalConfigModule also takes a RetrofitConfiguration that a ConfigModule uses to
        // adjust the builder before it is built.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(okHttpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        Cache.Factory cacheFactory = config.getCacheFactory();
        mRepositoryManager = new RepositoryManager(retrofit, cacheFactory.build(Cache.Type.RETROFIT_SERVICE_CACHE));
        mExtras = cacheFactory.build(Cache.Type.EXTRAS);
        mRxErrorHandler = new RxErrorHandler(application, config.getResponseErrorListener());
        mImageLoader = new ImageLoader(config.getImageLoaderStrategy());
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public Cache<String, Object> extras() {
        return mExtras;
    }
}
