/*
 * Dagger factory that creates a MyProfileImageCache backed by the cache database provider. The
 * Provider is stored at construction and queried inside get().
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.MyProfileImageCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMyProfileImageCacheFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public DatabaseModule_ProvideMyProfileImageCacheFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
    }

    /**
     * Every call yields a new MyProfileImageCache built over the CacheDbProvider the Provider
     * returns at that moment.
     */
    @Override
    public final Object get() {
        return new MyProfileImageCache(cacheDbProvider.get());
    }
}
