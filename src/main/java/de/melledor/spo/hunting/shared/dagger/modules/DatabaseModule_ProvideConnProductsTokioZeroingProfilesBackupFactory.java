/*
 * Supplies a CPTokioZeroingProfileBackupCache built on the CacheDbProvider taken from the injected
 * provider. Every get() call constructs a new backup cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CPTokioZeroingProfileBackupCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConnProductsTokioZeroingProfilesBackupFactory implements Factory<CPTokioZeroingProfileBackupCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideConnProductsTokioZeroingProfilesBackupFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public CPTokioZeroingProfileBackupCache get() {
    // The CacheDbProvider is resolved on each call, so this factory keeps no database handle and
    // no backup cache of its own between calls.
    return new CPTokioZeroingProfileBackupCache(cacheDbProvider.get());
  }
}
