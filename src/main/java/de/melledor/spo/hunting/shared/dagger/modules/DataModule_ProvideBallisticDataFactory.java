/*
 * Combines the riflescope and ammunition databases into a BallisticDataProvider. Both databases
 * are resolved from their providers, and a new provider is built on each get().
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.interfaces.IAmmunitionDatabase;
import de.melledor.spo.hunting.shared.data.database.interfaces.IRiflescopeDatabase;
import de.melledor.spo.hunting.shared.providers.BallisticDataProvider;

import javax.inject.Provider;

public final class DataModule_ProvideBallisticDataFactory implements Factory {
  public final DataModule module;

  public final Provider<IRiflescopeDatabase> riflescopeDatabaseProvider;

  public final Provider<IAmmunitionDatabase> ammunitionDatabaseProvider;

  public DataModule_ProvideBallisticDataFactory(DataModule module,
      Provider<IRiflescopeDatabase> riflescopeDatabaseProvider,
      Provider<IAmmunitionDatabase> ammunitionDatabaseProvider) {
    this.module = module;
    this.riflescopeDatabaseProvider = riflescopeDatabaseProvider;
    this.ammunitionDatabaseProvider = ammunitionDatabaseProvider;
  }

  @Override
  public final Object get() {
    // The riflescope database goes first and the ammunition database second. Both are fetched anew
    // on each call, so the provider gets the instances current at that moment.
    return new BallisticDataProvider(riflescopeDatabaseProvider.get(), ammunitionDatabaseProvider.get());
  }
}
