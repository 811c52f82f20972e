/*
 * Dagger factory that creates a NewsFeedCache backed by the cache database provider. The stored
 * Provider is resolved only when get() is called.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.NewsFeedCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNewsFeedCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideNewsFeedCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Every call returns a new NewsFeedCache wrapping the CacheDbProvider currently supplied by
     * the Provider.
     */
    @Override
    public final Object get() {
        return new NewsFeedCache(cacheDbProvider.get());
    }
}
