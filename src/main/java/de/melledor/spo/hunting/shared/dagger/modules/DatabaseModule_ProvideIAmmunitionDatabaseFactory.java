/*
 * Dagger factory that produces an AmmunitionDatabase over the ammunition database provider. It
 * keeps that Provider and resolves it lazily, once for each get() call.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.AmmunitionDatabase;
import de.melledor.spo.hunting.shared.data.database.providers.AmmoDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideIAmmunitionDatabaseFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<AmmoDbProvider> ammoDbProvider;

    public DatabaseModule_ProvideIAmmunitionDatabaseFactory(DatabaseModule module,
            Provider<AmmoDbProvider> ammoDbProvider) {
        this.module = module;
        this.ammoDbProvider = ammoDbProvider;
    }

    /**
     * Each call wraps the AmmoDbProvider returned at that moment in a new AmmunitionDatabase
     * instance.
     */
    @Override
    public final Object get() {
        return new AmmunitionDatabase(ammoDbProvider.get());
    }
}
