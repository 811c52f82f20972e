/*
 * Supplies a CacheCPShanghaiZeroingProfiles built on the CacheDbProvider taken from the injected
 * provider. Every get() call constructs a new zeroing profile cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CacheCPShanghaiZeroingProfiles;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConnProductsZeroingProfilesFactory implements Factory<CacheCPShanghaiZeroingProfiles> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideConnProductsZeroingProfilesFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CacheCPShanghaiZeroingProfiles get() {
    // The CacheDbProvider is fetched on each call, so this factory keeps no database handle and no
    // profile cache instance between calls.
    return new CacheCPShanghaiZeroingProfiles(cacheDbProvider.get());
  }
}
