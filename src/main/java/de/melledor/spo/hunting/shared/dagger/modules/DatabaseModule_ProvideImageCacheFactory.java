/*
 * Dagger factory that creates an ImagesCache backed by the cache database provider. It resolves
 * the stored Provider on each get() call.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.ImagesCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideImageCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideImageCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Each call returns a distinct ImagesCache built over the CacheDbProvider obtained at that
     * moment.
     */
    @Override
    public final Object get() {
        return new ImagesCache(cacheDbProvider.get());
    }
}
