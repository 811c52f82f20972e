/*
 * Supplies the IGlobalSettings binding by asking the settings provider for an ISettingsProvider
 * and wrapping it in a new GlobalSettings on each get(). Whether two results share one settings
 * object depends on that provider.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class SettingsModule_ProvideGlobalSettingsFactory implements Factory<IGlobalSettings> {
  public final SettingsModule module;

  public final Provider<ISettingsProvider> settingsProvider;

  public SettingsModule_ProvideGlobalSettingsFactory(
      SettingsModule module, Provider<ISettingsProvider> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final IGlobalSettings get() {
    ISettingsProvider settings = settingsProvider.get();
    // NullPointerException here if module is null; the settings are already resolved by then.
    module.getClass();
    return new GlobalSettings(settings);
  }
}
