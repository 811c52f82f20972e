/*
 * Builds a new MyProductFilterSettings on each get(), asking providerProvider for a settings
 * provider every time. Sharing between instances depends on that provider.
 */
package de.melledor.spo.hunting.shared.providers.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.ISettingsProvider;

import javax.inject.Provider;

public final class MyProductFilterSettings_Factory implements Factory<MyProductFilterSettings> {
  public final Provider<ISettingsProvider> providerProvider;

  public MyProductFilterSettings_Factory(Provider<ISettingsProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public MyProductFilterSettings get() {
    return new MyProductFilterSettings(providerProvider.get());
  }
}
