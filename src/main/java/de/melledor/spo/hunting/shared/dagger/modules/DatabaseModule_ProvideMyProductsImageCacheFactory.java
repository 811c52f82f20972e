/*
 * Dagger factory that produces a MyProductsImageCache over the cache database provider. It holds
 * the Provider and resolves it lazily, once for each request.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.MyProductsImageCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMyProductsImageCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideMyProductsImageCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * A fresh MyProductsImageCache is constructed on each call, around the CacheDbProvider fetched
     * just then.
     */
    @Override
    public final Object get() {
        return new MyProductsImageCache(cacheDbProvider.get());
    }
}
