/*
 * Supplies a CacheCPShanghaiSettings built on the CacheDbProvider taken from the injected
 * provider. Every get() call constructs a new settings cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CacheCPShanghaiSettings;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConnProductsSettingsFactory implements Factory<CacheCPShanghaiSettings> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideConnProductsSettingsFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CacheCPShanghaiSettings get() {
    // The database provider is resolved at call time, so the settings cache gets whatever instance
    // the injected provider currently returns.
    return new CacheCPShanghaiSettings(cacheDbProvider.get());
  }
}
