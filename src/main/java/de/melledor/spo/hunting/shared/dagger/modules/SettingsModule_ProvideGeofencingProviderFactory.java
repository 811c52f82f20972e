/*
 * Binding factory for the geofencing provider that resolves the settings first and then
 * constructs. It keeps no instance, so callers never share a result through this class. It
 * implements the raw Factory type, so get() hands back Object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.shared.providers.SelteRiaGeofencingProvider;

import javax.inject.Provider;

/**
 * Builds a new SelteRiaGeofencingProvider over the injected settings on every get() call.
 */
public final class SettingsModule_ProvideGeofencingProviderFactory implements Factory {
  public final SettingsModule module;

  public final Provider<ISettingsProvider> settingsProvider;

  public SettingsModule_ProvideGeofencingProviderFactory(
      SettingsModule module, Provider<ISettingsProvider> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    ISettingsProvider settings = settingsProvider.get();
    // Throws NullPointerException when module is null; the module carries no state and is used
    // only for this check.
    module.getClass();
    return new SelteRiaGeofencingProvider(settings);
  }
}
