/*
 * Builds a WifiSocketFactoryProvider from the application context on each get(). The context comes
 * from AppModule_AppContextFactory and is null-checked there, so a module built with a null
 * application fails here.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.providers.WifiSocketFactoryProvider;

import javax.inject.Provider;

public final class AppModule_ProvidesSocketFactoryProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvidesSocketFactoryProviderFactory(AppModule module,
      AppModule_AppContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new WifiSocketFactoryProvider(contextProvider.get());
  }
}
