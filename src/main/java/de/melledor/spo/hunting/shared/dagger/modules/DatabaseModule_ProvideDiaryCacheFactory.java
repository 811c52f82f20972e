/*
 * Dagger factory that creates a DiaryCache backed by the cache database provider. The Provider is
 * kept from construction and is not resolved until get() is called.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.DiaryCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDiaryCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideDiaryCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Each call constructs a separate DiaryCache, wrapping the CacheDbProvider fetched at call
     * time.
     */
    @Override
    public final Object get() {
        return new DiaryCache(cacheDbProvider.get());
    }
}
