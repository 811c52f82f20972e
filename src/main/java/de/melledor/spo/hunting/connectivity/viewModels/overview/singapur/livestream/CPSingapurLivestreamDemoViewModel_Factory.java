/*
 * Dagger factory that creates CPSingapurLivestreamDemoViewModel from IStreamingSettings alone,
 * resolving the settings provider each time get() is called.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings;

import javax.inject.Provider;

public final class CPSingapurLivestreamDemoViewModel_Factory implements Factory<CPSingapurLivestreamDemoViewModel> {
  public final Provider<IStreamingSettings> settingsProvider;

  public CPSingapurLivestreamDemoViewModel_Factory(Provider<IStreamingSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  /**
   * Unlike the Sentosa livestream factory, this one supplies no connection manager, service or
   * cache.
   */
  @Override
  public CPSingapurLivestreamDemoViewModel get() {
    return new CPSingapurLivestreamDemoViewModel(settingsProvider.get());
  }
}
