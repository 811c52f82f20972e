/*
 * Creates a fresh TokioZeroingProfileDeviation whenever get() is called. It hands over one
 * GlobalSettings and one AndroidStringProvider, each taken from the provider given at
 * construction.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.common.AndroidStringProvider;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class TokioZeroingProfileDeviation_Factory implements Factory<TokioZeroingProfileDeviation> {
  public final Provider<GlobalSettings> globalSettingsProvider;

  public final Provider<AndroidStringProvider> stringProviderProvider;

  public TokioZeroingProfileDeviation_Factory(
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<AndroidStringProvider> stringProviderProvider) {
    this.globalSettingsProvider = globalSettingsProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public TokioZeroingProfileDeviation get() {
    // Both providers are queried on every call. Whether instances end up sharing these
    // dependencies depends on the providers' bindings, not on this factory.
    return new TokioZeroingProfileDeviation(
        globalSettingsProvider.get(),
        stringProviderProvider.get());
  }
}
