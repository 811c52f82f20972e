/*
 * Supplies a CacheCPDelhiDataScreen built on the CacheDbProvider taken from the injected provider.
 * Every get() call constructs a new data screen cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CacheCPDelhiDataScreen;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDelhiConnProductsDataScreenFactory implements Factory<CacheCPDelhiDataScreen> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideDelhiConnProductsDataScreenFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CacheCPDelhiDataScreen get() {
    // The CacheDbProvider is resolved at call time, so this factory keeps no database handle
    // between calls.
    return new CacheCPDelhiDataScreen(cacheDbProvider.get());
  }
}
