/*
 * Supplies a ConnCache built on the CacheDbProvider taken from the injected provider. Every get()
 * call constructs a new cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.ConnCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConnCacheFactory implements Factory<ConnCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideConnCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public ConnCache get() {
    // The CacheDbProvider is resolved on each call, so this factory keeps no database handle
    // between calls.
    return new ConnCache(cacheDbProvider.get());
  }
}
