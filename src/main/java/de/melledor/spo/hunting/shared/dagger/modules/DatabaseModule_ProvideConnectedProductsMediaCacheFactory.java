/*
 * Supplies a ConnectedProductsMediaCache built on the CacheDbProvider taken from the injected
 * provider. Every get() call constructs a new media cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.ConnectedProductsMediaCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConnectedProductsMediaCacheFactory implements Factory<ConnectedProductsMediaCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideConnectedProductsMediaCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public ConnectedProductsMediaCache get() {
    // The database provider is resolved at call time, so the media cache gets whatever instance
    // the injected provider returns on that call.
    return new ConnectedProductsMediaCache(cacheDbProvider.get());
  }
}
