// Stand-in for RxCache 2 (io.rx_cache2.EvictProvider): asks a provider to drop its cached data.
// Only named as a type (in CommonCache, an interface nothing implements or calls).
package io.rx_cache2;

public class EvictProvider {
}
