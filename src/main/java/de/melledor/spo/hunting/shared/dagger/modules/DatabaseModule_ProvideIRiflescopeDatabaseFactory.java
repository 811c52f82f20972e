/*
 * Dagger factory for RiflescopeDatabase, layered on the riflescope database provider. It keeps a
 * Provider for that dependency and resolves it only on request.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.RiflescopeDatabase;
import de.melledor.spo.hunting.shared.data.database.providers.RiflescopeDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideIRiflescopeDatabaseFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<RiflescopeDbProvider> riflescopeDbProvider;

    public DatabaseModule_ProvideIRiflescopeDatabaseFactory(DatabaseModule module,
            Provider<RiflescopeDbProvider> riflescopeDbProvider) {
        this.module = module;
        this.riflescopeDbProvider = riflescopeDbProvider;
    }

    /**
     * Every call creates a new RiflescopeDatabase wrapping the RiflescopeDbProvider fetched at
     * call time.
     */
    @Override
    public final Object get() {
        return new RiflescopeDatabase(riflescopeDbProvider.get());
    }
}
