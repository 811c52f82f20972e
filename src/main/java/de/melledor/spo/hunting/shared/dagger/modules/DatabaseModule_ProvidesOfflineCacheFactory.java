/*
 * Builds the connectivity CPOfflineCache for the dependency graph. It wraps the CacheDbProvider,
 * which is fetched lazily through a Provider when get is called.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.data.cache.CPOfflineCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesOfflineCacheFactory implements Factory<CPOfflineCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvidesOfflineCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CPOfflineCache get() {
    // No caching happens here, so every call yields a separate CPOfflineCache over the provider's
    // current CacheDbProvider.
    return new CPOfflineCache(cacheDbProvider.get());
  }
}
