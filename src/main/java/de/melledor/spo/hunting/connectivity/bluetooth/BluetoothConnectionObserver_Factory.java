/*
 * Creates a BluetoothConnectionObserver around whatever ICPDelhiConnectionManager its provider
 * hands out.
 */
package de.melledor.spo.hunting.connectivity.bluetooth;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;

import javax.inject.Provider;

public final class BluetoothConnectionObserver_Factory implements Factory<BluetoothConnectionObserver> {
  public final Provider<ICPDelhiConnectionManager> delhiConnectionManagerProvider;

  public BluetoothConnectionObserver_Factory(
      Provider<ICPDelhiConnectionManager> delhiConnectionManagerProvider) {
    this.delhiConnectionManagerProvider = delhiConnectionManagerProvider;
  }

  /**
   * A new observer is built on every get, wrapping the manager the provider returns at that call.
   */
  @Override
  public BluetoothConnectionObserver get() {
    return new BluetoothConnectionObserver(delhiConnectionManagerProvider.get());
  }
}
