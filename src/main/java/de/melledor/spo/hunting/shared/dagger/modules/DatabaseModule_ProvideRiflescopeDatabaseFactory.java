/*
 * Dagger factory that creates a RiflescopeDbProvider from the application Context and the
 * PreferenceHelper. Both arrive as generic Providers and are resolved on every get() call.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.providers.RiflescopeDbProvider;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRiflescopeDatabaseFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<Context> contextProvider;

    public final Provider<PreferenceHelper> preferenceHelperProvider;

    public DatabaseModule_ProvideRiflescopeDatabaseFactory(DatabaseModule module,
            Provider<Context> contextProvider,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    /**
     * Context is fetched before PreferenceHelper because Java evaluates constructor arguments left
     * to right. Every call builds a new RiflescopeDbProvider, and an exception from either
     * Provider prevents its creation.
     */
    @Override
    public final Object get() {
        return new RiflescopeDbProvider(contextProvider.get(), preferenceHelperProvider.get());
    }
}
