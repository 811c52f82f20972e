/*
 * Dagger factory whose constructor only stores the module and the CacheDbProvider Provider.
 * Resolving that Provider is deferred until an instance is requested through get().
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.SelteRiaCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

/**
 * Builds a SelteRiaCache over the cache database provider.
 */
public final class DatabaseModule_ProvideSelteRiaCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideSelteRiaCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Every call returns a fresh SelteRiaCache wrapping the CacheDbProvider obtained at that
     * moment, so successive calls never share a cache object created here.
     */
    @Override
    public final Object get() {
        return new SelteRiaCache(cacheDbProvider.get());
    }
}
