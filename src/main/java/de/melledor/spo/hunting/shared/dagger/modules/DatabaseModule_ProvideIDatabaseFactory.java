/*
 * Dagger factory that combines the riflescope, ammunition and products databases into one Database
 * object. Each part comes through its own Provider, and those Providers are stored when the
 * factory is constructed.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.interfaces.Database;
import de.melledor.spo.hunting.shared.data.database.interfaces.IAmmunitionDatabase;
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;
import de.melledor.spo.hunting.shared.data.database.interfaces.IRiflescopeDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideIDatabaseFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<IRiflescopeDatabase> riflescopeDatabaseProvider;

    public final Provider<IAmmunitionDatabase> ammunitionDatabaseProvider;

    public final Provider<IProductsDatabase> productsDatabaseProvider;

    public DatabaseModule_ProvideIDatabaseFactory(DatabaseModule module,
            Provider<IRiflescopeDatabase> riflescopeDatabaseProvider,
            Provider<IAmmunitionDatabase> ammunitionDatabaseProvider,
            Provider<IProductsDatabase> productsDatabaseProvider) {
        this.module = module;
        this.riflescopeDatabaseProvider = riflescopeDatabaseProvider;
        this.ammunitionDatabaseProvider = ammunitionDatabaseProvider;
        this.productsDatabaseProvider = productsDatabaseProvider;
    }

    /**
     * The Providers are queried in argument order (riflescope, then ammunition, then products),
     * and each value fills the matching slot of the Database constructor. Every call returns a new
     * Database, and an exception from any Provider aborts construction.
     */
    @Override
    public final Object get() {
        return new Database(riflescopeDatabaseProvider.get(), ammunitionDatabaseProvider.get(), productsDatabaseProvider.get());
    }
}
