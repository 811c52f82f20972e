/*
 * Dagger factory for LocationCache, which sits on the cache database provider. The Provider is
 * stored at construction and resolved lazily.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.LocationCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLocationCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideLocationCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * A new LocationCache is built on each call, around the CacheDbProvider the Provider returns
     * then.
     */
    @Override
    public final Object get() {
        return new LocationCache(cacheDbProvider.get());
    }
}
