/*
 * Supplies a CacheCPSentosaDataScreen built on the CacheDbProvider taken from the injected
 * provider. Every get() call constructs a new cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CacheCPSentosaDataScreen;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCPSentosaDataScreenCacheFactory implements Factory<CacheCPSentosaDataScreen> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideCPSentosaDataScreenCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CacheCPSentosaDataScreen get() {
    // The database provider is resolved on each call, so this factory keeps no database handle of
    // its own between calls.
    return new CacheCPSentosaDataScreen(cacheDbProvider.get());
  }
}
