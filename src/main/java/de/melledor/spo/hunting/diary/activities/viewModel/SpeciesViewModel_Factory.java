/*
 * Builds a new SpeciesViewModel on each get call, giving it the AndroidStringProvider the provider
 * returns.
 */
package de.melledor.spo.hunting.diary.activities.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.common.AndroidStringProvider;

import javax.inject.Provider;

public final class SpeciesViewModel_Factory implements Factory {
  public final Provider<AndroidStringProvider> stringProviderProvider;

  public SpeciesViewModel_Factory(Provider<AndroidStringProvider> stringProviderProvider) {
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public Object get() {
    // The string source is fetched on every call rather than held by the factory.
    return new SpeciesViewModel(stringProviderProvider.get());
  }
}
