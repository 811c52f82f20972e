/*
 * Builds a new DiaryFilterSettings on each get(), asking providerProvider for a settings provider
 * every time. Whether instances share one provider depends on what that provider returns.
 */
package de.melledor.spo.hunting.shared.providers.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.ISettingsProvider;

import javax.inject.Provider;

public final class DiaryFilterSettings_Factory implements Factory<DiaryFilterSettings> {
  public final Provider<ISettingsProvider> providerProvider;

  public DiaryFilterSettings_Factory(Provider<ISettingsProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DiaryFilterSettings get() {
    return new DiaryFilterSettings(providerProvider.get());
  }
}
