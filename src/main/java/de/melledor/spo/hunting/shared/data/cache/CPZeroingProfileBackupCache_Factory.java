/*
 * Dagger factory that asks its provider for the CacheDbProvider on each get call and builds a new
 * CPZeroingProfileBackupCache from it; it keeps no instance between calls.
 */
package de.melledor.spo.hunting.shared.data.cache;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class CPZeroingProfileBackupCache_Factory implements Factory {
    public final Provider<CacheDbProvider> dbProviderProvider;

    public CPZeroingProfileBackupCache_Factory(Provider<CacheDbProvider> dbProviderProvider) {
        this.dbProviderProvider = dbProviderProvider;
    }

    @Override
    public final Object get() {
        return new CPZeroingProfileBackupCache(dbProviderProvider.get());
    }
}
