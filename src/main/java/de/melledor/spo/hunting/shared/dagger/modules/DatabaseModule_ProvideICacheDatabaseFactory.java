/*
 * Dagger factory that assembles a CacheDatabase from three injected dependencies: the cache
 * database provider, the ammunition schema version database and the ballistic data provider. The
 * constructor only stores the three Providers, and nothing is resolved before get().
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.data.database.CacheDatabase;
import de.melledor.spo.hunting.shared.data.database.interfaces.ICacheAmmunitionSchemaVersionDatabase;
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideICacheDatabaseFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<CacheDbProvider> cacheDbProvider;

    public final Provider<ICacheAmmunitionSchemaVersionDatabase> ammunitionSchemaVersionDatabaseProvider;

    public final Provider<IBallisticDataProvider> ballisticDataProvider;

    public DatabaseModule_ProvideICacheDatabaseFactory(DatabaseModule module,
            Provider<CacheDbProvider> cacheDbProvider,
            Provider<ICacheAmmunitionSchemaVersionDatabase> ammunitionSchemaVersionDatabaseProvider,
            Provider<IBallisticDataProvider> ballisticDataProvider) {
        this.module = module;
        this.cacheDbProvider = cacheDbProvider;
        this.ammunitionSchemaVersionDatabaseProvider = ammunitionSchemaVersionDatabaseProvider;
        this.ballisticDataProvider = ballisticDataProvider;
    }

    /**
     * The three Providers are resolved left to right, since Java evaluates arguments in that
     * order. The cache provider is therefore fetched first, then the schema version database, then
     * the ballistic data provider, matching the parameter positions of the CacheDatabase
     * constructor. Each call yields a new CacheDatabase, and if any Provider throws, none is
     * built.
     */
    @Override
    public final Object get() {
        return new CacheDatabase(cacheDbProvider.get(), ammunitionSchemaVersionDatabaseProvider.get(), ballisticDataProvider.get());
    }
}
