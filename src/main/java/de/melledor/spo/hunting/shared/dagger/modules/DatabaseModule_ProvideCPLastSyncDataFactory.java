/*
 * Supplies a CPShanghaiLastSyncDataCache built on the CacheDbProvider taken from the injected
 * provider. Every get() call constructs a new cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CPShanghaiLastSyncDataCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCPLastSyncDataFactory implements Factory<CPShanghaiLastSyncDataCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideCPLastSyncDataFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CPShanghaiLastSyncDataCache get() {
    // The CacheDbProvider is resolved at call time, so the cache gets whatever instance the
    // injected provider currently returns.
    return new CPShanghaiLastSyncDataCache(cacheDbProvider.get());
  }
}
