/*
 * Supplies BleGlobalConnectionChecker instances, each built from the values two providers hold at
 * that moment: the BLE controller and the legacy Bluetooth connector. The constructor only stores
 * the providers, so nothing is resolved until get.
 */
package de.melledor.spo.hunting.connectivity.bluetooth;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ble.utils.controller.IBluetoothController;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector;

import javax.inject.Provider;

public final class BleGlobalConnectionChecker_Factory implements Factory<BleGlobalConnectionChecker> {
  public final Provider<IBluetoothController> bleControllerProvider;

  public final Provider<ILegacyBluetoothConnector> legacyBleControllerProvider;

  public BleGlobalConnectionChecker_Factory(
      Provider<IBluetoothController> bleControllerProvider,
      Provider<ILegacyBluetoothConnector> legacyBleControllerProvider) {
    this.bleControllerProvider = bleControllerProvider;
    this.legacyBleControllerProvider = legacyBleControllerProvider;
  }

  /**
   * Each call resolves both providers in constructor order and returns a separate checker.
   */
  @Override
  public BleGlobalConnectionChecker get() {
    return new BleGlobalConnectionChecker(
        bleControllerProvider.get(),
        legacyBleControllerProvider.get());
  }
}
