/*
 * Dagger factory that asks its provider for the CacheDbProvider on each get call and builds a new
 * ImagesCache from it; it keeps no instance between calls.
 */
package de.melledor.spo.hunting.shared.data.cache;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class ImagesCache_Factory implements Factory {
    public final Provider<CacheDbProvider> dbProviderProvider;

    public ImagesCache_Factory(Provider<CacheDbProvider> dbProviderProvider) {
        this.dbProviderProvider = dbProviderProvider;
    }

    @Override
    public final Object get() {
        return new ImagesCache(dbProviderProvider.get());
    }
}
