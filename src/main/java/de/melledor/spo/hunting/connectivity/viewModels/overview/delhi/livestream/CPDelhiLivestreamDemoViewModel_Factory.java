/*
 * Dagger factory building a CPDelhiLivestreamDemoViewModel from the streaming settings supplied by
 * its single provider on each get() call.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings;

import javax.inject.Provider;

public final class CPDelhiLivestreamDemoViewModel_Factory implements Factory {
  public final Provider<IStreamingSettings> settingsProvider;

  public CPDelhiLivestreamDemoViewModel_Factory(Provider<IStreamingSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    return new CPDelhiLivestreamDemoViewModel(settingsProvider.get());
  }
}
