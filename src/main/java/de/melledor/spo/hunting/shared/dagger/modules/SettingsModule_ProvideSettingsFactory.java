/*
 * Root of the settings chain: each get() turns the resolved PreferenceHelper into a new
 * SettingsProvider. The streaming, Sentosa streaming and voting factories take this class
 * directly, so each of their calls builds a fresh SettingsProvider here.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.providers.settings.shared.SettingsProvider;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsFactory implements Factory<ISettingsProvider> {
  public final SettingsModule module;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public SettingsModule_ProvideSettingsFactory(SettingsModule module,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public final ISettingsProvider get() {
    PreferenceHelper preferenceHelper = preferenceHelperProvider.get();
    // Throws NullPointerException if module is null, after the preference helper is fetched but
    // before any SettingsProvider exists.
    module.getClass();
    return new SettingsProvider(preferenceHelper);
  }
}
