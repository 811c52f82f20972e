/*
 * Builds a new CPOfflineCache on every get call, handing it a CacheDbProvider taken from the
 * stored provider at that moment.
 */
package de.melledor.spo.hunting.connectivity.data.cache;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class CPOfflineCache_Factory implements Factory<CPOfflineCache> {
  public final Provider<CacheDbProvider> dbProviderProvider;

  public CPOfflineCache_Factory(Provider<CacheDbProvider> dbProviderProvider) {
    this.dbProviderProvider = dbProviderProvider;
  }

  @Override
  public CPOfflineCache get() {
    // The provider is asked on each call, so whether caches share one CacheDbProvider depends on
    // that provider's own scope.
    return new CPOfflineCache(dbProviderProvider.get());
  }
}
