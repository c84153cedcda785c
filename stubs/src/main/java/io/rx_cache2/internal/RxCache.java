// Stand-in for RxCache 2 (io.rx_cache2.internal.RxCache): only its Builder is named, by the
// rxCacheConfiguration of MVPArms' GlobalConfigModule. No RxCache service is obtained in this app,
// so no cache is ever built and the builder's settings have nothing to act on.
package io.rx_cache2.internal;

public final class RxCache {

    private RxCache() {
    }

    public static final class Builder {

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }
    }
}
