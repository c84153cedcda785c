// Stand-in for RxCache 2 (io.rx_cache2.DynamicKey): the key that tells cached records of one
// provider apart. Only named as a type (in CommonCache, an interface nothing implements or calls).
package io.rx_cache2;

public class DynamicKey {
}
