/*
 * Dagger factory that builds a CacheCPDelhiLastSync on top of the cache database provider. It
 * stores the injected Provider at construction and asks it for a CacheDbProvider only when get()
 * runs.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.CacheCPDelhiLastSync;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDelhiConnProductsSyncFactory implements Factory {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideDelhiConnProductsSyncFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  /**
   * Every call creates a new CacheCPDelhiLastSync around whatever CacheDbProvider the Provider
   * returns at that moment.
   */
  @Override
  public final Object get() {
    return new CacheCPDelhiLastSync(cacheDbProvider.get());
  }
}
