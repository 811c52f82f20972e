/*
 * Supplies a CacheCPDti4DataScreen built on the CacheDbProvider taken from the injected provider.
 * Every get() call constructs a new cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CacheCPDti4DataScreen;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCPDti4DataScreenCacheFactory implements Factory<CacheCPDti4DataScreen> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideCPDti4DataScreenCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CacheCPDti4DataScreen get() {
    // The database provider is resolved on each call, so this factory itself holds no database
    // handle and no cache instance.
    return new CacheCPDti4DataScreen(cacheDbProvider.get());
  }
}
