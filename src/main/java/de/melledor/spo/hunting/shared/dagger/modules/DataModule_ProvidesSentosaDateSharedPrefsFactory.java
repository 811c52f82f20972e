/*
 * Creates a SentosaConnectionSharedPrefsProvider from the injected Context, constructing a new one
 * on every get() call.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.SentosaConnectionSharedPrefsProvider;

import javax.inject.Provider;

public final class DataModule_ProvidesSentosaDateSharedPrefsFactory
    implements Factory {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  /**
   * Takes the concrete AppModule_AppContextFactory rather than a generic provider; it is stored as
   * Provider<Context>, which it must implement.
   */
  public DataModule_ProvidesSentosaDateSharedPrefsFactory(DataModule module,
      AppModule_AppContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    return new SentosaConnectionSharedPrefsProvider(context);
  }
}
