/*
 * Builds a new ZeroingProfileDeviation on every get() call. It takes the GlobalSettings and
 * AndroidStringProvider from the two providers passed to the constructor.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.common.AndroidStringProvider;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class ZeroingProfileDeviation_Factory implements Factory<ZeroingProfileDeviation> {
  public final Provider<GlobalSettings> globalSettingsProvider;

  public final Provider<AndroidStringProvider> stringProviderProvider;

  public ZeroingProfileDeviation_Factory(
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<AndroidStringProvider> stringProviderProvider) {
    this.globalSettingsProvider = globalSettingsProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public ZeroingProfileDeviation get() {
    // Both providers are asked again on each call. Whether instances share the same settings and
    // string provider depends on how those providers are bound, not on this factory.
    return new ZeroingProfileDeviation(globalSettingsProvider.get(), stringProviderProvider.get());
  }
}
