/*
 * Dagger factory returning a new RifflescopeSearchViewModel on each get call. It builds the view
 * model with the IBallisticDataProvider fetched from serviceProvider at that time, and nothing is
 * cached between calls.
 */
package de.melledor.spo.hunting.diary.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;

import javax.inject.Provider;

public final class RifflescopeSearchViewModel_Factory implements Factory {
  public final Provider<IBallisticDataProvider> serviceProvider;

  public RifflescopeSearchViewModel_Factory(Provider<IBallisticDataProvider> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    return new RifflescopeSearchViewModel(serviceProvider.get());
  }
}
