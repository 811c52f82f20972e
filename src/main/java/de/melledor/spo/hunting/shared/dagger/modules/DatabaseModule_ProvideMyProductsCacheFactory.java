/*
 * Dagger factory for MyProductsCache, built on the cache database provider. The Provider kept from
 * construction is resolved only when get() runs.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.MyProductsCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMyProductsCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideMyProductsCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Each call returns a new MyProductsCache wrapping whatever CacheDbProvider the Provider
     * supplies at that moment.
     */
    @Override
    public final Object get() {
        return new MyProductsCache(cacheDbProvider.get());
    }
}
