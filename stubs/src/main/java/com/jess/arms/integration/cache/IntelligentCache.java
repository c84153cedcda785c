// Stand-in for MVPArms (com.jess.arms.integration.cache.IntelligentCache): the cache with String
// keys used for AppComponent.extras(); here a plain LruCache of the given size.
package com.jess.arms.integration.cache;

public class IntelligentCache<V> extends LruCache<String, V> {

    public IntelligentCache(int size) {
        super(size);
    }
}
