/*
 * Dagger factory that creates a ProductDbProvider from the application Context and the
 * PreferenceHelper.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.providers.ProductDbProvider;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProductDatabaseFactory implements Factory {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * The constructor accepts the concrete AppModule factories for Context and PreferenceHelper
   * rather than generic Providers, then stores them under their Provider types. Only those two
   * factory classes can be passed in here.
   */
  public DatabaseModule_ProvideProductDatabaseFactory(DatabaseModule module,
      AppModule_AppContextFactory contextProvider, AppModule_ProvidePreferHelperFactory preferenceHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Context is resolved before PreferenceHelper, following left-to-right argument evaluation. Each
   * call builds a new ProductDbProvider.
   */
  @Override
  public final Object get() {
    return new ProductDbProvider(contextProvider.get(), preferenceHelperProvider.get());
  }
}
