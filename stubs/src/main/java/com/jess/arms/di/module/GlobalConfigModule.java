// Stand-in for MVPArms (com.jess.arms.di.module.GlobalConfigModule): the options ConfigModules set
// through the fluent Builder; AppComponentImpl builds the app-wide objects from them.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;

public final class GlobalConfigModule {
    private final String mBaseUrl;
    private final BaseImageLoaderStrategy mLoaderStrategy;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;
    private final GsonConfiguration mGsonConfiguration;
    private final OkhttpConfiguration mOkhttpConfiguration;
    private final Cache.Factory mCacheFactory;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        // With no factory set, every cache type gets an LruCache of 100 entries, unlike MVPArms,
        // whose default factory sizes each cache from its type and the device and uses an
        // IntelligentCache for extras.
        this.mCacheFactory = builder.cacheFactory != null ? builder.cacheFactory : type -> new LruCache<>(100);
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public BaseImageLoaderStrategy getImageLoaderStrategy() {
        return mLoaderStrategy;
    }

    public GlobalHttpHandler getGlobalHttpHandler() {
        return mHandler;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return mErrorListener;
    }

    public GsonConfiguration getGsonConfiguration() {
        return mGsonConfiguration;
    }

    public OkhttpConfiguration getOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public Cache.Factory getCacheFactory() {
        return mCacheFactory;
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        /** May return null: the RxCache is then built from the builder as configured. */
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private GsonConfiguration gsonConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private Cache.Factory cacheFactory;

        private Builder() {
        }

        /**
         * A null or empty url is simply stored, unlike MVPArms, which throws at once; here the
         * failure only shows when AppComponentImpl builds Retrofit.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** Only NONE exists here: no HTTP traffic is printed. */
        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            // The level is dropped, unlike MVPArms, which stores it so that RequestInterceptor
            // prints requests and responses at that level.
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        /** No RxCache service is obtained anywhere, so the configuration is never needed. */
        public Builder rxCacheConfiguration(RxCacheConfiguration rxCacheConfiguration) {
            return this;
        }

        public Builder cacheFactory(Cache.Factory cacheFactory) {
            this.cacheFactory = cacheFactory;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
