/*
 * Decides whether a fetch goes to the network or is answered from local data. fetchWithExpiry
 * returns an already resolved promise holding supplier.run() when buffering is allowed and the
 * last successful fetch is recent enough. Otherwise it runs the action, stamps lastFetchMillis
 * when that resolves, and falls back to the supplier on IOException. lastFetchMillis is the only
 * state carried between calls.
 */
package de.melledor.spo.hunting.shared.data.cache.common;


import de.melledor.spo.hunting.data.promise.DeferredRecover;

import java.io.IOException;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.joda.time.DateTime;

import timber.log.Timber;

public class CacheBuffer<T> {

    public interface Action<T> {
        Promise<T, Throwable, Integer> run();
    }

    public interface CacheFunction<T> {
        T run();
    }

    public final CacheFunction<T> supplier;

    private static final int CacheExpiryTime = 300000; // cache invalid if buffer fetched > 5 minutes ago
    public long lastFetchMillis = 0;

    public final Deferred fetchWithExpiry(boolean shouldUseBuffer, int expiryTimeMs, final Action<T> action) {

        // lastFetchMillis starts at 0, so the first call runs the action. With an expiry of 300000
        // and a fetch 200000 ms ago, 200000 ≤ 300000 keeps the cached path, and the log shows
        // (300000 − 200000) / 1000 = 100 seconds left.
        if (shouldUseBuffer && (DateTime.now().getMillis() - lastFetchMillis <= expiryTimeMs)) {
            Timber.d("Unexpired, retrieve cached data time: %d", (lastFetchMillis + expiryTimeMs - DateTime.now().getMillis()) / 1000);
            return new DeferredObject<T, Throwable, Integer>().resolve(supplier.run());
        } else {
            // A fetch that arrives stamps the buffer; an unreachable server (IOException) is answered
            // from the supplier, any other error is passed on.
            return new DeferredRecover<>(
                action.run().then(result -> {
                    lastFetchMillis = DateTime.now().getMillis();
                    Timber.d("Got recent data");
                }),
                reason -> {
                    if (reason instanceof IOException) {
                        Timber.d("Unreachable, get cached");
                        return supplier.run();
                    }
                    // Checked exceptions are wrapped so the lambda can rethrow them, and
                    // RuntimeExceptions pass through unchanged.
                    throw reason instanceof RuntimeException ? (RuntimeException) reason : new RuntimeException(reason);
                }
            );
        }
    }

    public CacheBuffer(CacheFunction<T> supplier) {
        this.supplier = supplier;
    }

    public final Deferred fetch(boolean shouldUseBuffer, final Action<T> action) {
        return fetchWithExpiry(shouldUseBuffer, CacheExpiryTime, action);
    }

}
