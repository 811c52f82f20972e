/*
 * Supplies a CacheCPSingapurDataScreen built on the CacheDbProvider taken from the injected
 * provider. Every get() call constructs a new cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CacheCPSingapurDataScreen;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCPSingapurDataScreenCacheFactory implements Factory<CacheCPSingapurDataScreen> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideCPSingapurDataScreenCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CacheCPSingapurDataScreen get() {
    // The CacheDbProvider is fetched at call time, so the new cache gets whatever instance the
    // injected provider returns on that call.
    return new CacheCPSingapurDataScreen(cacheDbProvider.get());
  }
}
