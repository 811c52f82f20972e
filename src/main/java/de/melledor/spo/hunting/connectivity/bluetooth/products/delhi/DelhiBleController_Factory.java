/*
 * Builds a DelhiBleController on each get() call by pulling one value from each of three stored
 * providers. The constructor only keeps the providers, so nothing is resolved until get() runs.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ble.utils.controller.IBluetoothController;
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker;
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker_Factory;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSettingsCache;

import javax.inject.Provider;

public final class DelhiBleController_Factory implements Factory<DelhiBleController> {
  public final Provider<IBluetoothController> bluetoothControllerProvider;

  public final Provider<BleGlobalConnectionChecker> bleGlobalConnectionCheckerProvider;

  public final Provider<ICPDelhiSettingsCache> cpDelhiSettingsCacheProvider;

  /**
   * The connection checker arrives as the concrete BleGlobalConnectionChecker_Factory. Storing it
   * in a Provider of BleGlobalConnectionChecker compiles only because that factory is such a
   * provider.
   */
  public DelhiBleController_Factory(Provider<IBluetoothController> bluetoothControllerProvider,
      BleGlobalConnectionChecker_Factory bleGlobalConnectionCheckerProvider,
      Provider<ICPDelhiSettingsCache> cpDelhiSettingsCacheProvider) {
    this.bluetoothControllerProvider = bluetoothControllerProvider;
    this.bleGlobalConnectionCheckerProvider = bleGlobalConnectionCheckerProvider;
    this.cpDelhiSettingsCacheProvider = cpDelhiSettingsCacheProvider;
  }

  @Override
  public final DelhiBleController get() {
    // Provider values are fetched at call time in constructor argument order: Bluetooth
    // controller, connection checker, settings cache.
    return new DelhiBleController(bluetoothControllerProvider.get(), bleGlobalConnectionCheckerProvider.get(), cpDelhiSettingsCacheProvider.get());
  }
}
