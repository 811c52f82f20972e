/*
 * Builds a new ForecastSettings on each get(), asking providerProvider for a SettingsProvider
 * every time. Sharing between instances depends on that provider.
 */
package de.melledor.spo.hunting.shared.providers.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.providers.settings.shared.SettingsProvider;

import javax.inject.Provider;

public final class ForecastSettings_Factory implements Factory<ForecastSettings> {
  public final Provider<SettingsProvider> providerProvider;

  public ForecastSettings_Factory(Provider<SettingsProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ForecastSettings get() {
    return new ForecastSettings(providerProvider.get());
  }
}
