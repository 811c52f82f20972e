package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.MyProductsReceiptCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

/**
 * Builds a MyProductsReceiptCache over the cache database provider.
 */
public final class DatabaseModule_ProvideReceiptCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideReceiptCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a new receipt cache; the CacheDbProvider is fetched at call time.
        return new MyProductsReceiptCache(cacheDbProvider.get());
    }
}
