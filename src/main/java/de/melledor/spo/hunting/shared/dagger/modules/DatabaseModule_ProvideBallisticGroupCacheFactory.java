/*
 * Supplies a BallisticGroupCache built on the CacheDbProvider taken from the injected provider.
 * Every get() call creates a new cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.BallisticGroupCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBallisticGroupCacheFactory implements Factory<BallisticGroupCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideBallisticGroupCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public BallisticGroupCache get() {
    // The CacheDbProvider is resolved on each call, so this factory keeps no database handle of
    // its own.
    return new BallisticGroupCache(cacheDbProvider.get());
  }
}
