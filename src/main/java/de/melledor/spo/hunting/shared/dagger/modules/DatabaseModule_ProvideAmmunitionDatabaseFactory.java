/*
 * Creates an AmmoDbProvider from a Context and a PreferenceHelper, each supplied by an injected
 * provider. The providers are stored at construction, and the dependencies are only resolved when
 * get() runs.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.providers.AmmoDbProvider;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAmmunitionDatabaseFactory implements Factory<AmmoDbProvider> {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public DatabaseModule_ProvideAmmunitionDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider, Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AmmoDbProvider get() {
    // Each call resolves both dependencies and builds a new AmmoDbProvider, passing context first
    // and the preference helper second, as the constructor expects.
    Context context = contextProvider.get();
    PreferenceHelper preferenceHelper = preferenceHelperProvider.get();
    return new AmmoDbProvider(context, preferenceHelper);
  }
}
