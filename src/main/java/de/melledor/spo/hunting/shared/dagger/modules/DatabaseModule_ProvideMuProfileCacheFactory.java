/*
 * Dagger factory that creates a MyProfileCache backed by the cache database provider. It stores a
 * Provider for that dependency and resolves it on each get().
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.MyProfileCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMuProfileCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideMuProfileCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Every call builds a separate MyProfileCache around the CacheDbProvider obtained at call
     * time.
     */
    @Override
    public final Object get() {
        return new MyProfileCache(cacheDbProvider.get());
    }
}
