/*
 * Builds a CPTokioLivestreamDemoViewModel for Dagger. It takes the IStreamingSettings dependency
 * from the stored provider only when get() is called.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.livestream;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings;

import javax.inject.Provider;

public final class CPTokioLivestreamDemoViewModel_Factory implements Factory {
  public final Provider<IStreamingSettings> settingsProvider;

  public CPTokioLivestreamDemoViewModel_Factory(Provider<IStreamingSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a new view model; whether the settings object is shared depends on the
    // provider's scope.
    return new CPTokioLivestreamDemoViewModel(settingsProvider.get());
  }
}
