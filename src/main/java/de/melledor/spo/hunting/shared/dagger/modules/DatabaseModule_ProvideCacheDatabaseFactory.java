/*
 * Creates a CacheDbProvider from the Context supplied by the injected provider. Every get() call
 * constructs a new CacheDbProvider.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCacheDatabaseFactory implements Factory<CacheDbProvider> {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  public DatabaseModule_ProvideCacheDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheDbProvider get() {
    // The Context is resolved at call time, not when the factory is constructed.
    return new CacheDbProvider(contextProvider.get());
  }
}
