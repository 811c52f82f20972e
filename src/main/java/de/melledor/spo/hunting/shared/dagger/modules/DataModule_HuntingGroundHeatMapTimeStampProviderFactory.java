/*
 * Creates a HuntingGroundHeatMapTimeStampProvider from the application context on each get(). It
 * calls the constructor directly rather than a DataModule method, and the context comes from
 * AppModule_AppContextFactory.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.selteria.storage.HuntingGroundHeatMapTimeStampProvider;

import javax.inject.Provider;

public final class DataModule_HuntingGroundHeatMapTimeStampProviderFactory implements Factory {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  /**
   * Accepts only the AppModule context factory, so the timestamp provider cannot be built with
   * another Context source.
   */
  public DataModule_HuntingGroundHeatMapTimeStampProviderFactory(DataModule module,
      AppModule_AppContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new HuntingGroundHeatMapTimeStampProvider(contextProvider.get());
  }
}
