// Stand-in for MVPArms (com.jess.arms.integration.cache.Cache): a key-value cache; the app chooses
// the implementation per cache type through GlobalConfigModule.Builder.cacheFactory.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {

    V get(K key);

    V put(K key, V value);

    interface Factory {
        Cache build(Type type);
    }

    enum Type {
        /** Retrofit services created by the repository manager. */
        RETROFIT_SERVICE_CACHE(0),
        /** AppComponent.extras(). */
        EXTRAS(2);

        private final int mCacheTypeId;

        Type(int cacheTypeId) {
            this.mCacheTypeId = cacheTypeId;
        }

        public int getCacheTypeId() {
            return mCacheTypeId;
        }
    }
}
