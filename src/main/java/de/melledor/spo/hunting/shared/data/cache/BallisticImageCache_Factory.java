/*
 * Dagger factory that builds a new BallisticImageCache on each get call. It uses the general
 * DatabaseProvider rather than CacheDbProvider and keeps no instance between calls.
 */
package de.melledor.spo.hunting.shared.data.cache;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.providers.DatabaseProvider;

import javax.inject.Provider;

public final class BallisticImageCache_Factory implements Factory {
    public final Provider<DatabaseProvider> dbProviderProvider;

    public BallisticImageCache_Factory(Provider<DatabaseProvider> dbProviderProvider) {
        this.dbProviderProvider = dbProviderProvider;
    }

    @Override
    public final Object get() {
        return new BallisticImageCache(dbProviderProvider.get());
    }
}
