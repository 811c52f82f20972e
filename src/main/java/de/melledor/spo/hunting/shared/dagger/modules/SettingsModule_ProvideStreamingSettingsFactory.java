/*
 * Produces a new StreamingSettings per get(). Because its source is the final
 * SettingsModule_ProvideSettingsFactory, each call also yields a new SettingsProvider under it, so
 * results never share settings.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.shared.providers.settings.StreamingSettings;

import javax.inject.Provider;

public final class SettingsModule_ProvideStreamingSettingsFactory implements Factory {
  public final SettingsModule module;

  public final Provider<ISettingsProvider> settingsProvider;

  public SettingsModule_ProvideStreamingSettingsFactory(
      SettingsModule module, SettingsModule_ProvideSettingsFactory settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    ISettingsProvider settings = settingsProvider.get();
    // NullPointerException here for a null module; nothing else reads it.
    module.getClass();
    return new StreamingSettings(settings);
  }
}
