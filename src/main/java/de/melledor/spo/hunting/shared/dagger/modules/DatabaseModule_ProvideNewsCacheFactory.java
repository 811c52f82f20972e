/*
 * Dagger factory for NewsCache on top of the cache database provider. It stores the Provider and
 * resolves it each time an instance is requested.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.NewsCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNewsCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideNewsCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Each call constructs a distinct NewsCache around the CacheDbProvider obtained at call time.
     */
    @Override
    public final Object get() {
        return new NewsCache(cacheDbProvider.get());
    }
}
