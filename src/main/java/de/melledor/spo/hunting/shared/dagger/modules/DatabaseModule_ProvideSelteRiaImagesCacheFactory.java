/*
 * Dagger factory that keeps the module and a Provider of the cache database provider. It resolves
 * that Provider only when get() asks for an image cache.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.SelteRiaImageCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

/**
 * Builds a SelteRiaImageCache over the cache database provider.
 */
public final class DatabaseModule_ProvideSelteRiaImagesCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideSelteRiaImagesCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Each call constructs a new SelteRiaImageCache around the CacheDbProvider fetched at call
     * time, so two calls never return the same instance from this method.
     */
    @Override
    public final Object get() {
        return new SelteRiaImageCache(cacheDbProvider.get());
    }
}
