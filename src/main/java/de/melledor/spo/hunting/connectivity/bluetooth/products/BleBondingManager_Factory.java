package de.melledor.spo.hunting.connectivity.bluetooth.products;

import dagger.internal.Factory;

/**
 * Dagger Factory binding for BleBondingManager.
 */
public final class BleBondingManager_Factory implements Factory<BleBondingManager> {
  // Always throws; this factory does not create instances.
  @Override
  public final BleBondingManager get() {
    throw null;
  }
}
