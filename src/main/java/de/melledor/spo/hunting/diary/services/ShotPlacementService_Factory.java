/*
 * Dagger factory that builds a new ShotPlacementService on each get call. It passes the service an
 * AndroidStringProvider fetched from the injected provider at that moment, not at construction.
 */
package de.melledor.spo.hunting.diary.services;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.common.AndroidStringProvider;

import javax.inject.Provider;

public final class ShotPlacementService_Factory implements Factory {
  public final Provider<AndroidStringProvider> stringProviderProvider;

  public ShotPlacementService_Factory(Provider<AndroidStringProvider> stringProviderProvider) {
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public final Object get() {
    return new ShotPlacementService(stringProviderProvider.get());
  }
}
