/*
 * Declares an RxCache provider that stores the user list for two minutes per DynamicKey value and
 * returns it in a Reply. The EvictProvider argument can force a refetch from the source
 * Observable.
 */
package com.selvolix.aipeiwan.mvp.model.api.cache;

import com.selvolix.aipeiwan.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> list, DynamicKey idLastUserQueried, EvictProvider evictProvider);
}
