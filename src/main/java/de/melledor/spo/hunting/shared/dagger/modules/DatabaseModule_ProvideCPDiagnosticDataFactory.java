/*
 * Supplies a CPShanghaiDiagnosticDataCache built on the CacheDbProvider taken from the injected
 * provider. Every get() call constructs a new cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CPShanghaiDiagnosticDataCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCPDiagnosticDataFactory implements Factory<CPShanghaiDiagnosticDataCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideCPDiagnosticDataFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CPShanghaiDiagnosticDataCache get() {
    // The CacheDbProvider is fetched on each call, so the cache gets whatever instance the
    // injected provider returns at that time.
    return new CPShanghaiDiagnosticDataCache(cacheDbProvider.get());
  }
}
