/*
 * Dagger factory for DiaryGroupCache. It holds a Provider of the cache database provider and
 * resolves it only when an instance is requested.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.DiaryGroupCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDiaryGroupCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideDiaryGroupCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Returns a new DiaryGroupCache on every call, built over the CacheDbProvider obtained from
     * the Provider just then.
     */
    @Override
    public final Object get() {
        return new DiaryGroupCache(cacheDbProvider.get());
    }
}
