/*
 * Builds a new SettingsViewModel on every get call from a settings service, GlobalSettings and a
 * PreferenceHelper, each requested afresh from its provider.
 */
package de.melledor.spo.hunting.settings.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.ISettingsService;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory {
  public final Provider<ISettingsService> serviceProvider;

  public final Provider<GlobalSettings> settingsProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public SettingsViewModel_Factory(
      Provider<ISettingsService> serviceProvider,
      Provider<GlobalSettings> settingsProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the providers are queried as service, then
    // settings, then preference helper. This order must match the SettingsViewModel constructor's
    // parameters.
    return new SettingsViewModel(
        serviceProvider.get(),
        settingsProvider.get(),
        preferenceHelperProvider.get());
  }
}
