/*
 * Builds an AmmunitionSchemaVersionDatabase for the dependency graph. It takes the CacheDbProvider
 * through a Provider, so the database is only created when something asks for it.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.AmmunitionSchemaVersionDatabase;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSchemaVersionDatabaseFactory implements Factory<AmmunitionSchemaVersionDatabase> {
  public final DatabaseModule module;

  public final Provider<CacheDbProvider> cacheDbProvider;

  public DatabaseModule_ProvideSchemaVersionDatabaseFactory(DatabaseModule module,
      Provider<CacheDbProvider> cacheDbProvider) {
    this.module = module;
    this.cacheDbProvider = cacheDbProvider;
  }

  @Override
  public AmmunitionSchemaVersionDatabase get() {
    // Each call builds a new database around whatever cacheDbProvider returns at that moment. This
    // factory keeps no instance itself.
    return new AmmunitionSchemaVersionDatabase(cacheDbProvider.get());
  }
}
