/*
 * Supplies a BallisticCache built on the CacheDbProvider taken from the injected provider. Every
 * get() call constructs a new cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.BallisticCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBallisticCacheFactory implements Factory<BallisticCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideBallisticCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public BallisticCache get() {
    // The database provider is requested only at call time, so the cache uses whatever instance
    // that provider hands out at that moment.
    return new BallisticCache(cacheDbProvider.get());
  }
}
