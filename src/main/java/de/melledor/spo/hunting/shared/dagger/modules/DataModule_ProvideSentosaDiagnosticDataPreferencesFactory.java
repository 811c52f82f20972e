/*
 * Creates SentosaDiagnosticDataSharedPreferences from the application context on each get(),
 * calling its constructor directly. The context comes from AppModule_AppContextFactory, which
 * throws NullPointerException when the module holds no context.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.data.preferences.SentosaDiagnosticDataSharedPreferences;

import javax.inject.Provider;

public final class DataModule_ProvideSentosaDiagnosticDataPreferencesFactory implements Factory {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  /**
   * Only the AppModule context factory is accepted as the context source.
   */
  public DataModule_ProvideSentosaDiagnosticDataPreferencesFactory(DataModule module,
      AppModule_AppContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new SentosaDiagnosticDataSharedPreferences(contextProvider.get());
  }
}
