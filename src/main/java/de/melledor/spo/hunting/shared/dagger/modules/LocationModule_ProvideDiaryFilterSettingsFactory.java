/*
 * Supplies the ILocationProvider binding by building a new LocationProvider around the Context
 * taken from the injected context provider, one per get() call.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider;
import de.melledor.spo.hunting.shared.services.LocationProvider;

import javax.inject.Provider;

public final class LocationModule_ProvideDiaryFilterSettingsFactory implements Factory<ILocationProvider> {
  public final LocationModule module;

  public final Provider<Context> contextProvider;

  public LocationModule_ProvideDiaryFilterSettingsFactory(
      LocationModule module, AppModule_AppContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final ILocationProvider get() {
    Context context = contextProvider.get();
    // getClass() throws NullPointerException if module is null, so a missing module fails here,
    // after the context has already been fetched.
    module.getClass();
    return new LocationProvider(context);
  }
}
