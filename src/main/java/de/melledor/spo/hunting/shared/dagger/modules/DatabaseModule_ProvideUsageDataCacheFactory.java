/*
 * Builds a UsageDataCache for the dependency graph. It wraps the CacheDbProvider, which is fetched
 * lazily through a Provider when get is called.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.UsageDataCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUsageDataCacheFactory implements Factory<UsageDataCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideUsageDataCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public UsageDataCache get() {
    // No caching happens here, so every call yields a separate UsageDataCache over the provider's
    // current CacheDbProvider.
    return new UsageDataCache(cacheDbProvider.get());
  }
}
