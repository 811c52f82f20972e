/*
 * Supplies a CPZeroingProfileBackupCache built on the CacheDbProvider taken from the injected
 * provider. Every get() call constructs a new backup cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CPZeroingProfileBackupCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConnProductsZeroingProfilesBackupFactory implements Factory<CPZeroingProfileBackupCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideConnProductsZeroingProfilesBackupFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CPZeroingProfileBackupCache get() {
    // The database provider is resolved at call time, so the backup cache gets whatever instance
    // the injected provider returns on that call.
    return new CPZeroingProfileBackupCache(cacheDbProvider.get());
  }
}
