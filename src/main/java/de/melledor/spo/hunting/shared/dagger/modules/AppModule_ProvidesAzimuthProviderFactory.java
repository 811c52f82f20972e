/*
 * Binds IAzimuthProvider to a new AzimuthProvider, built from the application context on each
 * get().
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.selteria.presentation.helpers.AzimuthProvider;
import de.melledor.spo.hunting.shared.providers.interfaces.IAzimuthProvider;

import javax.inject.Provider;

/**
 * Typed as Factory<IAzimuthProvider>, so consumers see only the interface while the concrete
 * AzimuthProvider is chosen here.
 */
public final class AppModule_ProvidesAzimuthProviderFactory implements Factory<IAzimuthProvider> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvidesAzimuthProviderFactory(AppModule module,
      AppModule_AppContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final IAzimuthProvider get() {
    return new AzimuthProvider(contextProvider.get());
  }
}
