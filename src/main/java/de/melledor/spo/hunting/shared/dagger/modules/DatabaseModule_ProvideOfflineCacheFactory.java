/*
 * Dagger factory that builds a DashboardOfflineCache over the cache database provider. It keeps
 * the injected Provider and resolves it lazily on each request.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.DashboardOfflineCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideOfflineCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideOfflineCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Each call creates a separate DashboardOfflineCache around the CacheDbProvider fetched at
     * that moment.
     */
    @Override
    public final Object get() {
        return new DashboardOfflineCache(cacheDbProvider.get());
    }
}
