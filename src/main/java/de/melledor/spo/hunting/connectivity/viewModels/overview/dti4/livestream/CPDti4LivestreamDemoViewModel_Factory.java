/*
 * Dagger factory that builds a CPDti4LivestreamDemoViewModel from the streaming settings its
 * provider returns on each get() call.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.livestream;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings;

import javax.inject.Provider;

public final class CPDti4LivestreamDemoViewModel_Factory implements Factory {
  public final Provider<IStreamingSettings> settingsProvider;

  public CPDti4LivestreamDemoViewModel_Factory(Provider<IStreamingSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    return new CPDti4LivestreamDemoViewModel(settingsProvider.get());
  }
}
