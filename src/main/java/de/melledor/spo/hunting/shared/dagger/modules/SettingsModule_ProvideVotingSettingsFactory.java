/*
 * Builds a new VotingSettings on every get() from a SettingsProvider freshly made by the
 * SettingsModule_ProvideSettingsFactory passed in. The result is typed Object under the raw
 * Factory.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.data.settings.VotingSettings;
import de.melledor.spo.hunting.domain.providers.ISettingsProvider;

import javax.inject.Provider;

public final class SettingsModule_ProvideVotingSettingsFactory implements Factory {
  public final SettingsModule module;

  public final Provider<ISettingsProvider> settingsProvider;

  public SettingsModule_ProvideVotingSettingsFactory(
      SettingsModule module, SettingsModule_ProvideSettingsFactory settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    ISettingsProvider settings = settingsProvider.get();
    // Null module throws NullPointerException after the settings are created.
    module.getClass();
    return new VotingSettings(settings);
  }
}
