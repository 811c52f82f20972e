/*
 * Builds a new GlobalSettings on each get() from the settings provider. The language default is
 * computed in the constructor, so each instance reflects the device locale at the time it is
 * created.
 */
package de.melledor.spo.hunting.shared.providers.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideSettingsFactory;

import javax.inject.Provider;

public final class GlobalSettings_Factory implements Factory<GlobalSettings> {
  public final Provider<ISettingsProvider> settingsProvider;

  public GlobalSettings_Factory(SettingsModule_ProvideSettingsFactory settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GlobalSettings get() {
    return new GlobalSettings(settingsProvider.get());
  }
}
