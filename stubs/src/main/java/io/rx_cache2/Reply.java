// Stand-in for RxCache 2 (io.rx_cache2.Reply): provider data together with where it came from.
// Only named as a type (in CommonCache, an interface nothing implements or calls).
package io.rx_cache2;

public class Reply<T> {
}
