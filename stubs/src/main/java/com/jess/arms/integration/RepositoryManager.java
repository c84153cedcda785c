// Stand-in for MVPArms (com.jess.arms.integration.RepositoryManager): creates each Retrofit service
// once with the global Retrofit and keeps it in the service cache.
package com.jess.arms.integration;

import com.jess.arms.integration.cache.Cache;

import retrofit2.Retrofit;

public final class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Cache<String, Object> mRetrofitServiceCache;

    public RepositoryManager(Retrofit retrofit, Cache<String, Object> retrofitServiceCache) {
        this.mRetrofit = retrofit;
        this.mRetrofitServiceCache = retrofitServiceCache;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object retrofitService = mRetrofitServiceCache.get(service.getCanonicalName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), retrofitService);
        }
        return service.cast(retrofitService);
    }
}
