/*
 * Supplies a BallisticImageCache built on the CacheDbProvider taken from the injected provider.
 * Every get() call constructs a new cache object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.BallisticImageCache;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBallisticImageCacheFactory implements Factory<BallisticImageCache> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideBallisticImageCacheFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public BallisticImageCache get() {
    // The database provider is resolved at call time, so this factory holds no cache instance and
    // no database handle of its own.
    return new BallisticImageCache(cacheDbProvider.get());
  }
}
