/*
 * Supplies a CacheCPDelhiSettings built on the CacheDbProvider taken from the injected provider.
 * Every get() call constructs a new settings cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CacheCPDelhiSettings;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDelhiConnProductsSettingsFactory implements Factory<CacheCPDelhiSettings> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideDelhiConnProductsSettingsFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CacheCPDelhiSettings get() {
    // The database provider is resolved on each call, so the settings cache gets whatever instance
    // the injected provider currently returns.
    return new CacheCPDelhiSettings(cacheDbProvider.get());
  }
}
