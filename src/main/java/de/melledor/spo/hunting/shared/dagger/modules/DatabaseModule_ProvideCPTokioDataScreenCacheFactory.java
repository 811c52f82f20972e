/*
 * Supplies a CacheCPTokioDataScreen built on the CacheDbProvider taken from the injected provider.
 * Every get() call constructs a new cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CacheCPTokioDataScreen;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCPTokioDataScreenCacheFactory implements Factory<CacheCPTokioDataScreen> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideCPTokioDataScreenCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CacheCPTokioDataScreen get() {
    // The database provider is resolved on each call, so this factory keeps no database handle and
    // no cache instance between calls.
    return new CacheCPTokioDataScreen(cacheDbProvider.get());
  }
}
