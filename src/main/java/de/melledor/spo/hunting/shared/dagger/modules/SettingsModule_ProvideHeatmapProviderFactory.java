/*
 * Binding factory for the heat map provider. Because it implements the raw Factory type, get()
 * returns Object, and a caller needing the concrete type must cast it.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.shared.providers.SelteRiaHeatMapProvider;

import javax.inject.Provider;

/**
 * Builds a new SelteRiaHeatMapProvider over the injected settings on every get() call.
 */
public final class SettingsModule_ProvideHeatmapProviderFactory implements Factory {
  public final SettingsModule module;

  public final Provider<ISettingsProvider> settingsProvider;

  public SettingsModule_ProvideHeatmapProviderFactory(
      SettingsModule module, Provider<ISettingsProvider> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    ISettingsProvider settings = settingsProvider.get();
    // Throws NullPointerException for a null module after the settings lookup; otherwise the
    // module plays no part in the result.
    module.getClass();
    return new SelteRiaHeatMapProvider(settings);
  }
}
