/*
 * Builds a new RatingSettings around the resolved ISettingsProvider on each get(). The result is
 * returned as Object, because the raw Factory type is implemented.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.shared.providers.settings.RatingSettings;

import javax.inject.Provider;

public final class SettingsModule_ProvideRatingSettingsFactory implements Factory {
  public final SettingsModule module;

  public final Provider<ISettingsProvider> settingsProvider;

  public SettingsModule_ProvideRatingSettingsFactory(
      SettingsModule module, Provider<ISettingsProvider> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    ISettingsProvider settings = settingsProvider.get();
    // Fails with NullPointerException if module is null; the module is not otherwise used.
    module.getClass();
    return new RatingSettings(settings);
  }
}
