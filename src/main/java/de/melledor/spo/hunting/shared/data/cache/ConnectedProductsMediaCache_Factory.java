/*
 * Dagger factory that asks its provider for the CacheDbProvider on each get call and builds a new
 * ConnectedProductsMediaCache from it; it keeps no instance between calls.
 */
package de.melledor.spo.hunting.shared.data.cache;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class ConnectedProductsMediaCache_Factory implements Factory {
    public final Provider<CacheDbProvider> cacheDbProviderProvider;

    public ConnectedProductsMediaCache_Factory(Provider<CacheDbProvider> cacheDbProviderProvider) {
        this.cacheDbProviderProvider = cacheDbProviderProvider;
    }

    @Override
    public final Object get() {
        return new ConnectedProductsMediaCache(cacheDbProviderProvider.get());
    }
}
